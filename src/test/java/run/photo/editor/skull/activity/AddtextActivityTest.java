/*
 * Robolectric tests of AddtextActivity. Text is typed into a dialog, styled with pattern,
 * gradient, colour and typeface strips, and returned to the caller as intent extras when confirm
 * is pressed. The helpers open, row and enterText are package-level statics, so EditActivityTest
 * can drive this screen with them. The tests read activity fields such as previewText, textInput,
 * shaderPos and shaderEnabled directly, so renaming those fields breaks these tests.
 */
package run.photo.editor.skull.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import run.photo.editor.skull.R;

@RunWith(RobolectricTestRunner.class)
public class AddtextActivityTest {

    static AddtextActivity open() {
        // setup() runs create, start, postCreate, resume and visible, so the views are ready to be
        // clicked.
        return Robolectric.buildActivity(AddtextActivity.class).setup().get();
    }

    static View row(AddtextActivity activity, int scrollId, int index) {
        // Each option strip is a HorizontalScrollView with one child layout holding the items, and
        // index counts from 0 in that layout.
        return ((ViewGroup) ((HorizontalScrollView) activity.findViewById(scrollId)).getChildAt(0)).getChildAt(index);
    }

    /**
     * Types the text into the add-text dialog and presses OK; returns the dialog.
     */
    static Dialog enterText(AddtextActivity activity, String text) {
        activity.findViewById(R.id.btn_addnewtext).performClick();
        // The dialog opened by the add-new-text button is taken to be the latest one Robolectric
        // recorded.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's input is reached through the activity's textInput field, not through the
        // dialog's own views.
        activity.textInput.setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the looper after OK lets posted work, such as showing the dialog again on empty
        // text, finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void textInAPatternIsReturnedToTheCaller() {
        AddtextActivity activity = open();
        // The pattern strip is expected to hold 52 items.
        assertEquals(52, ((ViewGroup) ((HorizontalScrollView) activity.findViewById(R.id.hscrollview_pattern)).getChildAt(0)).getChildCount());

        enterText(activity, "Boo");
        assertEquals("Boo", activity.previewText.getText().toString());
        activity.findViewById(R.id.btn_setpatterntext).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hscrollview_pattern).getVisibility());
        // Index 3 is the fourth pattern; it puts a BitmapShader on the preview's paint.
        row(activity, R.id.hscrollview_pattern, 3).performClick();
        assertTrue(activity.previewText.getPaint().getShader() instanceof BitmapShader);
        // Typeface row index 2 is expected back below as TEXT_TYPEFACE_POS 2.
        row(activity, R.id.hscrollview_style, 2).performClick();

        activity.findViewById(R.id.btn_confirm).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Boo", result.getStringExtra("TEXT"));
        // Each boolean default is the opposite of the expected value, so a missing extra fails the
        // assertion instead of passing by default.
        assertTrue(result.getBooleanExtra("TEXT_PATTERN_ENABLED", false));
        assertEquals(3, result.getIntExtra("TEXT_PATTERN_POS", -1));
        assertFalse(result.getBooleanExtra("TEXT_SHADER_ENABLED", true));
        assertEquals(2, result.getIntExtra("TEXT_TYPEFACE_POS", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void textWithNoColourChosenComesBackInThePreviewsBlack() {
        AddtextActivity activity = open();
        enterText(activity, "Boo");
        activity.findViewById(R.id.btn_confirm).performClick();
        // The default 0 differs from Color.BLACK (0xFF000000), so a missing TEXT_COLOR extra is
        // caught.
        assertEquals(Color.BLACK, shadowOf(activity).getResultIntent().getIntExtra("TEXT_COLOR", 0));
        assertEquals(Color.BLACK, activity.previewText.getCurrentTextColor());
    }

    @Test
    public void gradientAfterAPatternReplacesThePattern() {
        AddtextActivity activity = open();
        row(activity, R.id.hscrollview_pattern, 3).performClick();
        // The red-blue gradient is picked after pattern 3. The expected result is a
        // LinearGradient, with shader position 2 and the pattern flag cleared.
        activity.findViewById(R.id.btn_redbluecolorADDTEXT).performClick();
        assertTrue(activity.previewText.getPaint().getShader() instanceof LinearGradient);
        activity.findViewById(R.id.btn_confirm).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("TEXT_SHADER_ENABLED", false));
        assertEquals(2, result.getIntExtra("TEXT_SHADER_POS", -1));
        assertFalse(result.getBooleanExtra("TEXT_PATTERN_ENABLED", true));
    }

    @Test
    public void emptyTextShowsTheErrorAndTheDialogAgain() {
        AddtextActivity activity = open();
        Dialog first = enterText(activity, "");
        // Empty text sets this error on the input and shows a fresh dialog. The preview keeps its
        // starting text, "hello".
        assertEquals("* Text Required", activity.textInput.getError().toString());
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("hello", activity.previewText.getText().toString());
    }

    @Test
    public void gradientThenPlainColourLeavesOnlyTheColour() {
        AddtextActivity activity = open();
        activity.findViewById(R.id.btn_setcolortext).performClick();
        // The multicolour selector swaps the single-colour palette for the gradient palette.
        activity.findViewById(R.id.btn_multicolorcolorselectADDTEXT).performClick();
        assertEquals(View.GONE, activity.colorPlatter.getVisibility());
        assertEquals(View.VISIBLE, activity.multiColorPlatter.getVisibility());
        activity.findViewById(R.id.btn_tealpinkcolorADDTEXT).performClick();
        assertTrue(activity.previewText.getPaint().getShader() instanceof LinearGradient);
        // The teal-pink gradient is expected at shaderPos 10.
        assertEquals(10, activity.shaderPos);

        Typeface before = activity.previewText.getTypeface();
        row(activity, R.id.hscrollview_style, 1).performClick();
        // assertNotSame compares object identity, so a typeface change made while a gradient is
        // active must produce a different Typeface object.
        assertNotSame(before, activity.previewText.getTypeface());

        activity.findViewById(R.id.btn_backmulticolorplatterADDTEXT).performClick();
        // Colour row index 2 is expected to clear the gradient and give the plain colour
        // 0xFFF44336.
        row(activity, R.id.hscrollview_color, 2).performClick();
        assertNull(activity.previewText.getPaint().getShader());
        assertFalse(activity.shaderEnabled);
        assertEquals(0xFFF44336, activity.previewText.getCurrentTextColor());
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals(0xFFF44336, shadowOf(activity).getResultIntent().getIntExtra("TEXT_COLOR", 0));
    }
}
