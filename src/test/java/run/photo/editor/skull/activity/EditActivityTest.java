/*
 * Robolectric tests of EditActivity, opened on a 200 x 200 PNG written by TestSupport.picture into
 * a temporary folder. Text and smileys make a round trip: the test builds AddtextActivity or
 * SmileyActivity from the intent EditActivity started, then hands their result back with
 * receiveResult. Drawing is checked through ShadowCanvas text history and shadow bitmap
 * descriptions, except for saved files, which are decoded and read pixel by pixel.
 */
package run.photo.editor.skull.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import run.photo.editor.skull.R;
import run.photo.editor.skull.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private EditActivity open() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .setData(Uri.fromFile(TestSupport.picture(folder.getRoot())));
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        // Idling after setup lets anything posted to the main looper during creation run before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void frameChosenInTheStripShowsOverThePicture() throws Exception {
        EditActivity activity = open();
        // A width of 200 shows the test picture was loaded at its own size.
        assertEquals(200, activity.picture.getWidth());
        RecyclerView strip = activity.findViewById(R.id.list_frames);
        assertEquals(3, strip.getChildCount());
        strip.getChildAt(1).performClick();
        assertEquals(1, activity.framePosition);
        // getCreatedFromResId tells which resource the frame drawable came from: strip index 1
        // maps to frame2.
        assertEquals(R.drawable.frame2, shadowOf(activity.frameView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void textFromAddtextActivityIsDrawnInItsPattern() throws Exception {
        EditActivity activity = open();
        activity.findViewById(R.id.btn_text).performClick();
        // This intent serves twice: it starts AddtextActivity, and it identifies the request when
        // the result is handed back.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        AddtextActivity addtext = Robolectric.buildActivity(AddtextActivity.class, request).setup().get();
        AddtextActivityTest.enterText(addtext, "Boo");
        AddtextActivityTest.row(addtext, R.id.hscrollview_pattern, 3).performClick();
        addtext.findViewById(R.id.btn_confirm).performClick();
        // receiveResult looks up the request code for this intent and calls EditActivity's
        // onActivityResult with AddtextActivity's code and extras.
        shadowOf(activity).receiveResult(request, shadowOf(addtext).getResultCode(), shadowOf(addtext).getResultIntent());

        ShadowCanvas canvas = shadowOf(activity.canvas);
        // Exactly one text draw is expected, and its paint must carry the pattern's BitmapShader.
        assertEquals(1, canvas.getTextHistoryCount());
        assertEquals("Boo", canvas.getDrawnTextEvent(0).text);
        assertTrue(canvas.getDrawnTextEvent(0).paint.getShader() instanceof BitmapShader);
    }

    @Test
    public void smileyFromSmileyActivityIsDrawnOnThePictureAndACancelChangesNothing() throws Exception {
        EditActivity activity = open();
        activity.findViewById(R.id.btn_smiley).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A shadow bitmap's description records what was drawn on it, so an unchanged description
        // shows the cancel drew nothing.
        String before = shadowOf(activity.picture).getDescription();
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals(before, shadowOf(activity.picture).getDescription());

        SmileyActivity smiley = Robolectric.buildActivity(SmileyActivity.class, request).setup().get();
        Intent result = SmileyActivityTest.pickComicSmiley(smiley);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        // smiley_comic3 is the resource of the third comic smiley chosen by pickComicSmiley.
        assertTrue(shadowOf(activity.picture).getDescription().contains("drawable/smiley_comic3"));
    }

    @Test
    public void savesWritePngsThatMyCreationsShows() throws Exception {
        EditActivity activity = open();
        ((RecyclerView) activity.findViewById(R.id.list_frames)).getChildAt(0).performClick();
        // Saving is expected to write a file into creationsDir and start CreationActivity.
        activity.findViewById(R.id.btn_save).performClick();
        Intent creations = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreationActivity.class.getName(), creations.getComponent().getClassName());
        File[] saved = CreationActivity.creationsDir(activity).listFiles();
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(200, png.getWidth());
        // PNG is lossless, so the single blue pixel at (40, 40) survives the save exactly.
        assertEquals(Color.BLUE, png.getPixel(40, 40));

        // Moving the clock one second makes the second save later than the first. The check below
        // expects the newer file's name to sort after the older one, and the newer file to be
        // listed first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(R.id.btn_save).performClick();
        // Building CreationActivity from the intent the first save started shows both files.
        CreationActivity shown = Robolectric.buildActivity(CreationActivity.class, creations).setup().get();
        GridView grid = shown.findViewById(R.id.grid_creation);
        assertEquals(2, grid.getAdapter().getCount());
        assertTrue("newest first", ((File) grid.getAdapter().getItem(0)).getName().compareTo(((File) grid.getAdapter().getItem(1)).getName()) > 0);
    }
}
