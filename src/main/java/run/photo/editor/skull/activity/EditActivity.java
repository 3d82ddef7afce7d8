/*
 * Loads the picture named by the intent's data address into a mutable bitmap, and paints texts and
 * smileys straight into its pixels through one shared Canvas. AddtextActivity and SmileyActivity
 * are started for a result, and their extras choose what onActivityResult draws. The frame only
 * overlays the picture in a separate view; save draws it into a copy when framePosition is 0 or
 * more, writes that copy as a PNG and opens CreationActivity.
 */
package run.photo.editor.skull.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import run.photo.editor.skull.R;
import run.photo.editor.skull.utils.AppConstants;
import run.photo.editor.skull.utils.GradientColors;
import run.photo.editor.skull.utils.ImageUtils;

/**
 * Edits the picture it is opened with: a frame over it, texts from AddtextActivity and smileys
 * from SmileyActivity drawn on it, and save into the creations folder.
 */
public class EditActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request codes that onActivityResult uses to tell a text result from a smiley result.
     */
    static final int TEXT_REQUEST = 1;
    static final int SMILEY_REQUEST = 2;

    /**
     * SmileyActivity's categories "1" to "8", in that order.
     */
    static final Integer[][] smileyCategories = {AppConstants.cakeSmileys, AppConstants.cartoonSmileys,
            AppConstants.comicSmileys, AppConstants.emojiSmileys, AppConstants.faceSmileys,
            AppConstants.flowerSmileys, AppConstants.glassSmileys, AppConstants.loveSmileys};

    /**
     * The chosen frame's position in AppConstants.frames, -1 for none.
     */
    int framePosition = -1;
    /**
     * Every drawText and drawSmiley changes these pixels for good; save only copies them.
     */
    Bitmap picture;
    /**
     * Draws on the picture: texts and smileys stay on it.
     */
    Canvas canvas;
    ImageView pictureView;
    ImageView frameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        pictureView = findViewById(R.id.img_photo);
        frameView = findViewById(R.id.img_frame);
        findViewById(R.id.btn_text).setOnClickListener(this);
        findViewById(R.id.btn_smiley).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);

        // The address comes from MainActivity. Try-with-resources closes the stream, and a read
        // failure ends the activity before the canvas and the views are set up.
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            // decodeStream gives an immutable bitmap and a Canvas cannot draw into one, so a
            // mutable copy is taken.
            picture = BitmapFactory.decodeStream(in).copy(Bitmap.Config.ARGB_8888, true);
        } catch (IOException e) {
            e.printStackTrace();
            finish();
            return;
        }
        canvas = new Canvas(picture);
        pictureView.setImageBitmap(picture);

        RecyclerView frameList = findViewById(R.id.list_frames);
        frameList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        frameList.setAdapter(new GalleryFrameAdapter(this));
    }

    /**
     * Only changes the overlay view; the pixels of picture are not touched.
     */
    void setFrame(int position) {
        frameView.setImageResource(AppConstants.frames[position]);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_text:
                startActivityForResult(new Intent(this, AddtextActivity.class), TEXT_REQUEST);
                break;
            case R.id.btn_smiley:
                startActivityForResult(new Intent(this, SmileyActivity.class), SMILEY_REQUEST);
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child, or one that sends no data, leaves the picture unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == TEXT_REQUEST) {
            drawText(data);
        } else if (requestCode == SMILEY_REQUEST) {
            drawSmiley(data);
        }
        // The bitmap was changed in place, so the view holding it must be redrawn to show the new
        // pixels.
        pictureView.invalidate();
    }

    /**
     * Draws the text across the middle of the picture in the chosen font, and in the chosen
     * pattern, gradient or plain colour, as AddtextActivity previewed it.
     */
    private void drawText(Intent data) {
        String text = data.getStringExtra("TEXT");
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(Typeface.createFromAsset(getAssets(),
                "style/" + ImageUtils.fontNames[data.getIntExtra("TEXT_TYPEFACE_POS", 0)]));
        // Starts at a sixth of the picture width and shrinks by a tenth until the text fits in 90%
        // of the width: on a 1000-pixel picture it starts near 166.7 and stops at the first size
        // whose measured width is at most 900.
        paint.setTextSize(picture.getWidth() / 6f);
        while (paint.measureText(text) > picture.getWidth() * 0.9f) {
            paint.setTextSize(paint.getTextSize() * 0.9f);
        }
        // Centres the text horizontally. The baseline is placed so that a glyph rising 0.7 of the
        // text size is centred vertically: with height 800 and size 100, y is 435 and the glyph
        // spans 365 to 435.
        float x = (picture.getWidth() - paint.measureText(text)) / 2;
        float y = (picture.getHeight() + paint.getTextSize() * 0.7f) / 2;
        paint.setColor(data.getIntExtra("TEXT_COLOR", Color.BLACK));
        // A pattern wins over a gradient when both flags are set; with neither, the plain colour
        // is used.
        if (data.getBooleanExtra("TEXT_PATTERN_ENABLED", false)) {
            Bitmap pattern = BitmapFactory.decodeResource(getResources(),
                    ImageUtils.patternList.get(data.getIntExtra("TEXT_PATTERN_POS", 0)).getResId());
            paint.setShader(new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        } else if (data.getBooleanExtra("TEXT_SHADER_ENABLED", false)) {
            // The vertical gradient runs from one text size above the baseline down to the
            // baseline, with evenly spaced stops; MIRROR reflects it outside that band.
            paint.setShader(new LinearGradient(0, y - paint.getTextSize(), 0, y,
                    GradientColors.gradientList().get(data.getIntExtra("TEXT_SHADER_POS", 0)), null, Shader.TileMode.MIRROR));
        }
        canvas.drawText(text, x, y, paint);
    }

    /**
     * Draws the chosen smiley in the middle of the picture, a third of its width.
     */
    private void drawSmiley(Intent data) {
        // Categories arrive as the strings 1 to 8, so category 1 maps to index 0 of
        // smileyCategories.
        Integer[] smileys = smileyCategories[Integer.parseInt(data.getStringExtra("CATAGORY_NAME")) - 1];
        Bitmap smiley = BitmapFactory.decodeResource(getResources(), smileys[data.getIntExtra("SELECT_SMILEY_POSITION", 0)]);
        // The smiley is scaled into a centred square a third of the picture width: for 900 by 1200
        // that is 300 pixels, at left 300 and top 450.
        int size = picture.getWidth() / 3;
        int left = (picture.getWidth() - size) / 2;
        int top = (picture.getHeight() - size) / 2;
        canvas.drawBitmap(smiley, null, new Rect(left, top, left + size, top + size), null);
    }

    /**
     * Writes the picture with its frame as a PNG into the creations folder and shows the
     * creations.
     */
    void save() {
        // The frame goes onto a copy, so the edited picture stays without a frame and can still be
        // drawn on after saving.
        Bitmap result = picture.copy(Bitmap.Config.ARGB_8888, true);
        if (framePosition >= 0) {
            Bitmap frame = BitmapFactory.decodeResource(getResources(), AppConstants.frames[framePosition]);
            // The frame is stretched over the whole picture, whatever its own size.
            new Canvas(result).drawBitmap(frame, null, new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        }
        File dir = CreationActivity.creationsDir(this);
        dir.mkdirs();
        // The millisecond time in the name keeps names apart and lets CreationActivity order them
        // newest first.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "IMG_" + System.currentTimeMillis() + ".png"))) {
            result.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        startActivity(new Intent(this, CreationActivity.class));
    }

    /**
     * The frame strip: one thumbnail per frame, a tap shows that frame over the picture.
     */
    static class GalleryFrameAdapter extends RecyclerView.Adapter<GalleryFrameAdapter.FrameHolder> {
        final EditActivity activity;

        GalleryFrameAdapter(EditActivity activity) {
            this.activity = activity;
        }

        @Override
        public FrameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView view = new ImageView(activity);
            int size = parent.getResources().getDimensionPixelSize(R.dimen.frame_thumb);
            view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            view.setBackgroundColor(0xFFE0E0E0);
            return new FrameHolder(view);
        }

        @Override
        public void onBindViewHolder(FrameHolder holder, int position) {
            ((ImageView) holder.itemView).setImageResource(AppConstants.frames[position]);
            // Each bind sets a new listener with the current position, so a recycled view never
            // keeps an older position.
            holder.itemView.setOnClickListener(new SwatchClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // One item per entry of AppConstants.frames, so positions match the indices that
            // setFrame and save use.
            return AppConstants.frames.length;
        }

        static class FrameHolder extends RecyclerView.ViewHolder {
            FrameHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
