/*
 * Lets the user compose one text string and style it with a plain colour, one of fourteen vertical
 * gradients, a pattern or a font, and previews the result live in a TextView. onCreate binds the
 * views, fills the style, colour and pattern rows, and then waits for clicks. onClick toggles
 * which row or palette is showing; for gradient buttons it records the index and calls
 * applyShader. The fields shaderEnabled, patternEnabled, shaderPos, patternPos, typefacePos and
 * textColor hold the choices, and the confirm button packs all of them into the result Intent. The
 * pattern list is a static list in ImageUtils, so every instance of this activity shares it.
 */
package run.photo.editor.skull.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import run.photo.editor.skull.R;
import run.photo.editor.skull.ShapeUtils.PatternShape;
import run.photo.editor.skull.utils.GradientColors;
import run.photo.editor.skull.utils.ImageUtils;

public class AddtextActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView addNewTextButton;
    AdView adView;
    ImageView backButton;
    Activity hostActivity;
    ImageView backColorPlatterButton;
    ImageView backMultiColorPlatterButton;
    ImageView confirmButton;
    LinearLayout colorPlatter;
    LinearLayout multiColorPlatter;
    HorizontalScrollView styleScroll;
    HorizontalScrollView colorScroll;
    HorizontalScrollView patternScroll;
    String defaultText;
    ImageView dpOrangePurpleColorButton;
    EditText textInput;
    ImageView multiColorSelectButton;
    TextView previewText;
    ImageView cyanBlueColorButton;
    ImageView cyanLightGreenColorButton;
    ImageView ltBlueGreenColorButton;
    ImageView orangePinkColorButton;
    ImageView purpleOrangeColorButton;
    ImageView rainbowColorButton;
    ImageView redBlueColorButton;
    ImageView setColorButton;
    ImageView setPatternButton;
    ImageView setStyleButton;
    /**
     * True while a gradient shader from applyShader is on the preview paint. applyTextColor clears
     * it, and the confirm result sends it as TEXT_SHADER_ENABLED.
     */
    boolean shaderEnabled;
    ImageView tealGreyColorButton;
    ImageView tealLightBlueColorButton;
    ImageView tealPinkColorButton;
    /**
     * Last plain colour given to applyTextColor, or black at start. It keeps its value while a
     * gradient is active, so the result always carries a colour.
     */
    int textColor;
    ImageView yellowGreenColorButton;
    ImageView yellowOrangeColorButton;
    ImageView dpOrangeBlueGreyColorButton;
    /**
     * Gradient index 0 to 13, matching the branches in applyShader. Each gradient case in onClick
     * sets it before calling applyShader.
     */
    int shaderPos;
    /**
     * Cleared whenever a gradient or plain colour is chosen, because both replace what the preview
     * paint was drawing with.
     */
    boolean patternEnabled;
    /**
     * Sent back as TEXT_PATTERN_POS. typefacePos below is sent as TEXT_TYPEFACE_POS; it starts at
     * 0, which matches the font onCreate gives the preview.
     */
    int patternPos;
    int typefacePos;

    /**
     * Text starts in plain black, the preview's colour: no gradient, no pattern, gradient index 0.
     */
    public AddtextActivity() {
        this.defaultText = "hello";
        this.textColor = Color.BLACK;
        this.shaderEnabled = false;
        this.patternEnabled = false;
        this.shaderPos = 0;
    }

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo then gives null.
     * It returns true when a network is connected or still connecting. onCreate uses it only to
     * decide whether to request an ad.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Adds the 52 drawables only while the static list is empty, so a second or recreated activity
     * does not append them again. List index i holds pattern(i+1): index 0 is pattern1 and index
     * 51 is pattern52. addPatternViews relies on this order for the index it gives each
     * thumbnail's listener.
     */
    private void loadPatterns() {
        try {
            if (ImageUtils.patternList.isEmpty()) {
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern1));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern2));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern3));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern4));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern5));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern6));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern7));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern8));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern9));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern10));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern11));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern12));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern13));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern14));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern15));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern16));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern17));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern18));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern19));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern20));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern21));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern22));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern23));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern24));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern25));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern26));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern27));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern28));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern29));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern30));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern31));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern32));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern33));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern34));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern35));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern36));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern37));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern38));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern39));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern40));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern41));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern42));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern43));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern44));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern45));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern46));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern47));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern48));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern49));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern50));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern51));
                ImageUtils.patternList.add(new PatternShape(R.drawable.pattern52));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds one horizontal row with a thumbnail for each entry in the pattern list, in list
     * order. loadPatterns must run first, or the row is empty. Each ImageView gets a
     * PatternClickListener built with its list index i.
     */
    private void addPatternViews() {
        try {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < ImageUtils.patternList.size(); i++) {
                ImageView items = new ImageView(this);
                items.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Decoded with a 90 by 90 target, then shown in a 100 by 100 pixel box with centre
                // crop, so the bitmap is cropped to fill the box rather than stretched.
                items.setImageBitmap(ImageUtils.decodeBitmap(getResources(), ImageUtils.patternList.get(i).getResId(), 90, 90));
                layout.addView(items);
                items.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
                items.setOnClickListener(new PatternClickListener(this, i));
            }
            // The row is attached only after the loop. An exception for any thumbnail jumps to the
            // catch and leaves the whole pattern row off the scroll view.
            this.patternScroll.addView(layout);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds one "Style" label per font name, each drawn in its own font, so the user sees every
     * font before picking one. Label i gets a FontClickListener with index i; index 0 is the font
     * onCreate gives the preview at start.
     */
    private void addStyleViews() {
        try {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            for (int i = 0; i < ImageUtils.fontNames.length; i++) {
                TextView items = new TextView(this);
                layout.addView(items);
                items.setText("Style");
                items.setTextColor(Color.BLACK);
                items.setTextSize(24.0f);
                // Fonts load from the assets folder under style/. createFromAsset throws for a
                // missing file, which ends the loop; because the row is added to styleScroll only
                // afterwards, the style row then stays empty.
                items.setTypeface(Typeface.createFromAsset(getAssets(), "style/" + ImageUtils.fontNames[i]));
                items.setPadding(20, 8, 20, 8);
                // Gives the row its grey background; it is set again with the same value on every
                // pass.
                layout.setBackgroundColor(Color.parseColor("#bcbcbc"));
                items.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                items.setOnClickListener(new FontClickListener(this, i));
            }
            this.styleScroll.addView(layout);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds one swatch per colour from GradientColors.colorList, calling colorList again for each
     * use. Nothing is added to colorScroll when the list is empty.
     */
    private void addColorViews() {
        try {
            if (!GradientColors.colorList().isEmpty()) {
                LinearLayout layout = new LinearLayout(this);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                for (int i = 0; i < GradientColors.colorList().size(); i++) {
                    ImageView item = new ImageView(this);
                    // Each swatch's id is its list index and its tag is the colour int, so the
                    // swatch view itself carries both its position and its colour. Every swatch
                    // gets its own TagClickListener built with this activity.
                    item.setId(i);
                    item.setTag(GradientColors.colorList().get(i));
                    item.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    item.setImageResource(R.drawable.img_color);
                    // MULTIPLY tints the img_color drawable with the swatch colour, so one
                    // drawable serves every swatch.
                    item.setColorFilter(new PorterDuffColorFilter(GradientColors.colorList().get(i), PorterDuff.Mode.MULTIPLY));
                    layout.addView(item);
                    item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    item.setOnClickListener(new TagClickListener(this));
                }
                this.colorScroll.addView(layout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run right after setContentView and before anything else in onCreate touches a view
     * field. Gradient buttons, panel toggles, back and confirm all send their clicks to this
     * activity's onClick.
     */
    private void bindViews() {
        this.adView = findViewById(R.id.adView);
        this.backButton = findViewById(R.id.btn_back);
        this.confirmButton = findViewById(R.id.btn_confirm);
        this.colorPlatter = findViewById(R.id.layout_colorplatteADDTEXT);
        this.multiColorPlatter = findViewById(R.id.layout_multicolorplatteADDTEXT);
        this.backColorPlatterButton = findViewById(R.id.btn_backcolorplatterADDTEXT);
        this.backMultiColorPlatterButton = findViewById(R.id.btn_backmulticolorplatterADDTEXT);
        this.multiColorSelectButton = findViewById(R.id.btn_multicolorcolorselectADDTEXT);
        this.rainbowColorButton = findViewById(R.id.btn_rainbowcolorADDTEXT);
        this.yellowOrangeColorButton = findViewById(R.id.btn_yelloworangecolorADDTEXT);
        this.redBlueColorButton = findViewById(R.id.btn_redbluecolorADDTEXT);
        this.orangePinkColorButton = findViewById(R.id.btn_orangepinkcolorADDTEXT);
        this.tealGreyColorButton = findViewById(R.id.btn_tealgreycolorADDTEXT);
        this.cyanBlueColorButton = findViewById(R.id.btn_cyanbluecolorADDTEXT);
        this.yellowGreenColorButton = findViewById(R.id.btn_yellowgreencolorADDTEXT);
        this.ltBlueGreenColorButton = findViewById(R.id.btn_ltbluegreencolorADDTEXT);
        this.dpOrangeBlueGreyColorButton = findViewById(R.id.btn_dporangebluegreycolorADDTEXT);
        this.dpOrangePurpleColorButton = findViewById(R.id.btn_dporangepurplecolorADDTEXT);
        this.tealPinkColorButton = findViewById(R.id.btn_tealpinkcolorADDTEXT);
        this.purpleOrangeColorButton = findViewById(R.id.btn_purpleorangecolorADDTEXT);
        this.tealLightBlueColorButton = findViewById(R.id.btn_teallightbluecolorADDTEXT);
        this.cyanLightGreenColorButton = findViewById(R.id.btn_cyanlightgreencolorADDTEXT);
        this.rainbowColorButton.setOnClickListener(this);
        this.yellowOrangeColorButton.setOnClickListener(this);
        this.redBlueColorButton.setOnClickListener(this);
        this.orangePinkColorButton.setOnClickListener(this);
        this.tealGreyColorButton.setOnClickListener(this);
        this.cyanBlueColorButton.setOnClickListener(this);
        this.yellowGreenColorButton.setOnClickListener(this);
        this.ltBlueGreenColorButton.setOnClickListener(this);
        this.dpOrangeBlueGreyColorButton.setOnClickListener(this);
        this.dpOrangePurpleColorButton.setOnClickListener(this);
        this.tealPinkColorButton.setOnClickListener(this);
        this.purpleOrangeColorButton.setOnClickListener(this);
        this.tealLightBlueColorButton.setOnClickListener(this);
        this.cyanLightGreenColorButton.setOnClickListener(this);
        this.addNewTextButton = findViewById(R.id.btn_addnewtext);
        this.setStyleButton = findViewById(R.id.btn_setstyletext);
        this.setColorButton = findViewById(R.id.btn_setcolortext);
        this.setPatternButton = findViewById(R.id.btn_setpatterntext);
        this.backButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.previewText = findViewById(R.id.txt_previewtext);
        this.patternScroll = findViewById(R.id.hscrollview_pattern);
        this.colorScroll = findViewById(R.id.hscrollview_color);
        this.styleScroll = findViewById(R.id.hscrollview_style);
        this.addNewTextButton.setOnClickListener(this);
        this.setStyleButton.setOnClickListener(this);
        this.setColorButton.setOnClickListener(this);
        this.setPatternButton.setOnClickListener(this);
        this.backColorPlatterButton.setOnClickListener(this);
        this.backMultiColorPlatterButton.setOnClickListener(this);
        this.multiColorSelectButton.setOnClickListener(this);
    }

    /**
     * Picks the colour array for shaderIndex, builds a vertical LinearGradient from it and
     * installs it on the preview paint. Nothing happens unless shaderEnabled is already true,
     * which is why every gradient case in onClick sets the flag first. For example, shaderIndex 5
     * picks cyanBlueColors.
     */
    public void applyShader(int shaderIndex) {
        // Stays empty for an index outside 0 to 13. LinearGradient needs at least two colours, so
        // such an index throws inside the try, and only the stack trace is printed.
        int[] tempColors = new int[0];
        try {
            if (this.shaderEnabled) {
                if (shaderIndex == 0) {
                    tempColors = GradientColors.rainbowColors();
                } else if (shaderIndex == 1) {
                    tempColors = GradientColors.yellowOrangeColors();
                } else if (shaderIndex == 2) {
                    tempColors = GradientColors.redBlueColors();
                } else if (shaderIndex == 3) {
                    tempColors = GradientColors.orangePinkColors();
                } else if (shaderIndex == 4) {
                    tempColors = GradientColors.tealGreyColors();
                } else if (shaderIndex == 5) {
                    tempColors = GradientColors.cyanBlueColors();
                } else if (shaderIndex == 6) {
                    tempColors = GradientColors.yellowGreenColors();
                } else if (shaderIndex == 7) {
                    tempColors = GradientColors.lightBlueGreenColors();
                } else if (shaderIndex == 8) {
                    tempColors = GradientColors.deepOrangeBlueGreyColors();
                } else if (shaderIndex == 9) {
                    tempColors = GradientColors.deepOrangePurpleColors();
                } else if (shaderIndex == 10) {
                    tempColors = GradientColors.tealPinkColors();
                } else if (shaderIndex == 11) {
                    tempColors = GradientColors.purpleOrangeColors();
                } else if (shaderIndex == 12) {
                    tempColors = GradientColors.tealLightBlueColors();
                } else if (shaderIndex == 13) {
                    tempColors = GradientColors.cyanLightGreenColors();
                }
                // The gradient runs from y=0 to y=150 in text coordinates. MIRROR repeats it back
                // and forth, so in text taller than 150 pixels the colours reverse from 150 to 300
                // and run forward again from 300 to 450.
                LinearGradient textColorShader = new LinearGradient(0.0f, 0.0f, 0.0f, 150.0f, tempColors, null, Shader.TileMode.MIRROR);
                Matrix matrix = new Matrix();
                // The 180-degree rotation is about the origin, the point where the gradient
                // starts.
                matrix.setRotate(180.0f);
                textColorShader.setLocalMatrix(matrix);
                // A software layer, set before the shader is applied to the paint.
                this.previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, this.previewText.getPaint());
                // Setting the current text again makes the TextView redraw. The drawing happens on
                // a later frame, after the shader below is on the paint.
                setPreviewText(this.previewText.getText().toString());
                this.previewText.getPaint().setShader(textColorShader);
                // The gradient replaced any pattern on the paint, so only the gradient stays flagged.
                this.patternEnabled = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The default back handling ends the activity. No result is set on this path, so the caller
     * receives RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_addnewtext:
                showAddTextDialog();
                return;
            case R.id.btn_back:
                // Ends without setResult, so the caller receives RESULT_CANCELED and no choice is
                // passed back.
                finish();
                return;
            case R.id.btn_backcolorplatterADDTEXT:
                this.colorPlatter.setVisibility(View.GONE);
                return;
            case R.id.btn_backmulticolorplatterADDTEXT:
                // Steps back from the gradient palette to the plain colour palette. It does
                // nothing when the gradient palette is hidden.
                if (this.multiColorPlatter.getVisibility() == View.VISIBLE) {
                    this.multiColorPlatter.setVisibility(View.GONE);
                    this.colorPlatter.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            // Returns every current choice with RESULT_OK; the caller reads the flags
            // to tell plain colour from gradient or pattern.
            case R.id.btn_confirm:
                Intent confirmIntent = new Intent();
                confirmIntent.putExtra("TEXT", this.previewText.getText().toString());
                // textColor is sent even when a gradient or pattern is active, since it keeps the
                // last plain colour.
                confirmIntent.putExtra("TEXT_COLOR", this.textColor);
                confirmIntent.putExtra("TEXT_TYPEFACE_POS", this.typefacePos);
                confirmIntent.putExtra("TEXT_PATTERN_POS", this.patternPos);
                confirmIntent.putExtra("TEXT_PATTERN_ENABLED", this.patternEnabled);
                confirmIntent.putExtra("TEXT_SHADER_POS", this.shaderPos);
                confirmIntent.putExtra("TEXT_SHADER_ENABLED", this.shaderEnabled);
                setResult(RESULT_OK, confirmIntent);
                finish();
                return;
            case R.id.btn_dporangebluegreycolorADDTEXT:
                this.shaderEnabled = true;
                this.shaderPos = 8;
                applyShader(this.shaderPos);
                return;
            case R.id.btn_dporangepurplecolorADDTEXT:
                this.shaderEnabled = true;
                this.shaderPos = 9;
                applyShader(this.shaderPos);
                return;
            case R.id.btn_cyanbluecolorADDTEXT:
                this.shaderEnabled = true;
                this.shaderPos = 5;
                applyShader(this.shaderPos);
                return;
            case R.id.btn_cyanlightgreencolorADDTEXT:
                this.shaderEnabled = true;
                this.shaderPos = 13;
                applyShader(this.shaderPos);
                return;
            case R.id.btn_ltbluegreencolorADDTEXT:
                this.shaderEnabled = true;
                this.shaderPos = 7;
                applyShader(this.shaderPos);
                return;
            case R.id.btn_multicolorcolorselectADDTEXT:
                // Swaps the plain palette for the gradient palette, and does so only while the
                // plain palette is visible.
                if (this.colorPlatter.getVisibility() == View.VISIBLE) {
                    this.colorPlatter.setVisibility(View.GONE);
                    this.multiColorPlatter.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case R.id.btn_orangepinkcolorADDTEXT:
                this.shaderEnabled = true;
                this.shaderPos = 3;
                applyShader(this.shaderPos);
                return;
            case R.id.btn_purpleorangecolorADDTEXT:
                this.shaderEnabled = true;
                this.shaderPos = 11;
                applyShader(this.shaderPos);
                return;
            case R.id.btn_rainbowcolorADDTEXT:
                this.shaderEnabled = true;
                this.shaderPos = 0;
                applyShader(this.shaderPos);
                return;
            case R.id.btn_redbluecolorADDTEXT:
                this.shaderEnabled = true;
                this.shaderPos = 2;
                applyShader(this.shaderPos);
                return;
            // Toggles the colour palette; opening it hides the gradient palette and the pattern
            // and style rows, while closing it hides all three.
            case R.id.btn_setcolortext:
                if (this.colorPlatter.getVisibility() == View.GONE) {
                    this.colorPlatter.setVisibility(View.VISIBLE);
                    this.multiColorPlatter.setVisibility(View.GONE);
                    this.patternScroll.setVisibility(View.GONE);
                    this.styleScroll.setVisibility(View.GONE);
                    return;
                }
                this.colorPlatter.setVisibility(View.GONE);
                this.patternScroll.setVisibility(View.GONE);
                this.styleScroll.setVisibility(View.GONE);
                return;
            case R.id.btn_setpatterntext:
                // Opening the pattern row closes both palettes and the style row. Pressing again
                // closes all four panels, so this button never leaves more than one of them
                // showing.
                if (this.patternScroll.getVisibility() == View.GONE) {
                    this.patternScroll.setVisibility(View.VISIBLE);
                    this.colorPlatter.setVisibility(View.GONE);
                    this.multiColorPlatter.setVisibility(View.GONE);
                    this.styleScroll.setVisibility(View.GONE);
                    return;
                }
                this.patternScroll.setVisibility(View.GONE);
                this.colorPlatter.setVisibility(View.GONE);
                this.multiColorPlatter.setVisibility(View.GONE);
                this.styleScroll.setVisibility(View.GONE);
                return;
            case R.id.btn_setstyletext:
                // Toggles the style row the same way the pattern button toggles the pattern row.
                if (this.styleScroll.getVisibility() == View.GONE) {
                    this.patternScroll.setVisibility(View.GONE);
                    this.colorPlatter.setVisibility(View.GONE);
                    this.multiColorPlatter.setVisibility(View.GONE);
                    this.styleScroll.setVisibility(View.VISIBLE);
                    return;
                }
                this.styleScroll.setVisibility(View.GONE);
                this.colorPlatter.setVisibility(View.GONE);
                this.multiColorPlatter.setVisibility(View.GONE);
                this.patternScroll.setVisibility(View.GONE);
                return;
            case R.id.btn_tealgreycolorADDTEXT:
                this.shaderEnabled = true;
                this.shaderPos = 4;
                applyShader(this.shaderPos);
                return;
            case R.id.btn_teallightbluecolorADDTEXT:
                this.shaderEnabled = true;
                this.shaderPos = 12;
                applyShader(this.shaderPos);
                return;
            case R.id.btn_tealpinkcolorADDTEXT:
                this.shaderEnabled = true;
                this.shaderPos = 10;
                applyShader(this.shaderPos);
                return;
            case R.id.btn_yellowgreencolorADDTEXT:
                this.shaderEnabled = true;
                this.shaderPos = 6;
                applyShader(this.shaderPos);
                return;
            case R.id.btn_yelloworangecolorADDTEXT:
                this.shaderEnabled = true;
                this.shaderPos = 1;
                applyShader(this.shaderPos);
                return;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The layout must be set before bindViews looks up views, and
        // loadPatterns must fill the static list before addPatternViews reads it.
        super.onCreate(savedInstanceState);
        // Full screen hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_addtext);
        bindViews();
        this.hostActivity = this;
        if (isNetworkAvailable()) {
            // An ad is requested only when isNetworkAvailable reports a connection. The ad
            // listener is attached either way.
            this.adView.loadAd(new AdRequest.Builder().build());
        }
        this.adView.setAdListener(new AddtextAdListener(this));
        addStyleViews();
        addColorViews();
        loadPatterns();
        addPatternViews();
        // Font 0 matches the starting typefacePos of 0, so the preview and the returned index
        // agree at start.
        this.previewText.setTypeface(Typeface.createFromAsset(getAssets(), "style/" + ImageUtils.fontNames[0]));
    }

    @Override
    protected void onDestroy() {
        // The ad view is destroyed before super.onDestroy runs.
        this.adView.destroy();
        super.onDestroy();
    }

    /**
     * A non-empty string replaces the preview text. An empty string keeps the current text but
     * sets it again, which redraws the view. A null argument throws inside the try, and only the
     * stack trace is printed.
     */
    void setPreviewText(String previewText) {
        try {
            if (!previewText.equals("")) {
                this.previewText.setText(previewText);
                return;
            }
            this.previewText.setText(this.previewText.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call inflates a fresh dialog view and stores its EditText in textInput, so textInput
     * always refers to the most recently opened dialog. The OK and CANCEL buttons get listeners
     * built with this activity.
     */
    final void showAddTextDialog() {
        try {
            View v = LayoutInflater.from(this).inflate(R.layout.addtext_edittext, null);
            AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.AlertNativeStyle);
            dialog.setTitle("Add New Text");
            dialog.setView(v);
            this.textInput = v.findViewById(R.id.edt_addtext);
            this.textInput.requestFocus();
            this.textInput.setHint("Enter Text");
            this.textInput.setTextColor(Color.parseColor("#4d6571"));
            dialog.setPositiveButton("OK", new TextConfirmListener(this));
            dialog.setNegativeButton("CANCEL", new DismissDialogListener(this));
            dialog.create().show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Example: after the rainbow gradient (shaderEnabled true, shaderPos 0), picking a plain
     * colour removes the paint shader, stores the colour and resets both flags. shaderPos stays 0,
     * but the result then reports TEXT_SHADER_ENABLED as false.
     */
    final void applyTextColor(int color) {
        try {
            if (this.shaderEnabled || this.patternEnabled) {
                // A shader on the paint takes over from the text colour, so it is removed first;
                // otherwise the new colour would not show.
                this.previewText.getPaint().setShader(null);
                this.previewText.setTextColor(color);
                this.textColor = color;
                this.shaderEnabled = false;
                this.patternEnabled = false;
                return;
            }
            // With no gradient or pattern active, only the colour changes.
            this.previewText.setTextColor(color);
            this.textColor = color;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
