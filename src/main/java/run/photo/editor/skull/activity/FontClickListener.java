/*
 * Applies one font to AddtextActivity's preview text per listener and records its index in
 * typefacePos.
 */
package run.photo.editor.skull.activity;

import android.graphics.Typeface;
import android.view.View;

import run.photo.editor.skull.utils.ImageUtils;

class FontClickListener implements View.OnClickListener {
    final AddtextActivity addtextActivity;
    final int fontIndex;

    FontClickListener(AddtextActivity addtextActivity, int fontIndex) {
        this.addtextActivity = addtextActivity;
        this.fontIndex = fontIndex;
    }

    public void onClick(View view) {
        addtextActivity.typefacePos = fontIndex;
        // The asset path is "style/" plus the name at fontIndex in ImageUtils.fontNames, so the
        // index must lie within that array.
        addtextActivity.previewText.setTypeface(Typeface.createFromAsset(addtextActivity.getAssets(), "style/" + ImageUtils.fontNames[fontIndex]));
    }
}
