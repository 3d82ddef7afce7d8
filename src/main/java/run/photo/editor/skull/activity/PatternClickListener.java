/*
 * Fills AddtextActivity's preview text with a tiled image pattern, chosen by index from
 * ImageUtils.patternList, and records the choice in patternPos.
 */
package run.photo.editor.skull.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;

import run.photo.editor.skull.utils.ImageUtils;

class PatternClickListener implements View.OnClickListener {
    final AddtextActivity addtextActivity;
    final int patternIndex;

    PatternClickListener(AddtextActivity addtextActivity, int patternIndex) {
        this.addtextActivity = addtextActivity;
        this.patternIndex = patternIndex;
    }

    public void onClick(View view) {
        addtextActivity.setPreviewText(addtextActivity.previewText.getText().toString());
        // Restores defaultText, the last confirmed input set by TextConfirmListener, after passing
        // the current text to setPreviewText.
        addtextActivity.previewText.setText(addtextActivity.defaultText);
        Bitmap patternBitmap = BitmapFactory.decodeResource(addtextActivity.getResources(), ImageUtils.patternList.get(patternIndex).getResId());
        // REPEAT on both axes tiles the bitmap across the whole text, so glyphs larger than the
        // image stay filled.
        BitmapShader patternShader = new BitmapShader(patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        addtextActivity.previewText.getPaint().setShader(patternShader);
        addtextActivity.patternPos = patternIndex;
        addtextActivity.patternEnabled = true;
        // Clearing shaderEnabled leaves only the pattern flagged, because this shader replaced any
        // earlier one on the paint.
        addtextActivity.shaderEnabled = false;
    }
}
