/*
 * Tests SmileyActivity's category buttons, smiley grid and confirm button, which returns the
 * choice as extras. pickComicSmiley is also used by EditActivityTest to produce a real result
 * intent.
 */
package run.photo.editor.skull.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import run.photo.editor.skull.R;

@RunWith(RobolectricTestRunner.class)
public class SmileyActivityTest {

    /**
     * Picks the third comic smiley and confirms.
     */
    static Intent pickComicSmiley(SmileyActivity activity) {
        activity.findViewById(R.id.btn_comicSMILEY).performClick();
        // Idling lets the grid refill for the comic category before its adapter is counted.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.gridview_smiley);
        assertEquals(3, grid.getAdapter().getCount());
        // Position 2 is the third comic smiley. The result is expected to carry category "3" as a
        // string and position 2 as an int.
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        activity.findViewById(R.id.btn_confirm).performClick();
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void chosenSmileyIsReturnedWithItsCategory() {
        SmileyActivity activity = Robolectric.buildActivity(SmileyActivity.class).setup().get();
        Intent result = pickComicSmiley(activity);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("3", result.getStringExtra("CATAGORY_NAME"));
        assertEquals(2, result.getIntExtra("SELECT_SMILEY_POSITION", -1));
    }

    @Test
    public void confirmWithoutASmileyOrAfterChangingCategoryAsksForOne() {
        SmileyActivity activity = Robolectric.buildActivity(SmileyActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridview_smiley);
        shadowOf(Looper.getMainLooper()).idle();
        // A smiley is selected in the starting category, then the love category is chosen. The
        // selection is expected to be dropped, so confirm shows the toast and the activity stays
        // open.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        activity.findViewById(R.id.btn_loveSMILEY).performClick();
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals("Select Atleast 1 Smiley", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
