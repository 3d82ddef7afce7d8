/*
 * Checks that CreationActivity, started with no saved creations in this test, shows its
 * no-creation notice and gives its grid an empty adapter.
 */
package run.photo.editor.skull.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import run.photo.editor.skull.R;

@RunWith(RobolectricTestRunner.class)
public class CreationActivityTest {

    @Test
    public void withoutCreationsItSaysSo() {
        CreationActivity activity = Robolectric.buildActivity(CreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_no_creation).getVisibility());
        assertEquals(0, ((GridView) activity.findViewById(R.id.grid_creation)).getAdapter().getCount());
    }
}
