/*
 * Robolectric tests of TrendingAppActivity's ad grid. One test fetches ads from the local ads
 * server, waits for the grid to fill, and then checks the store, privacy and back buttons. The
 * other two make the connectivity manager report no active network. One of those checks the
 * offline notice. The other feeds parseResponse a hand-written answer. AdsManager's lists are
 * static, so what one fetch or parse leaves in them is what the assertions read.
 */
package run.photo.editor.skull.MitUtils.AdsGridServiceUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import run.photo.editor.skull.R;
import run.photo.editor.skull.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class TrendingAppActivityTest {

    @Rule
    public final TestRule network = TestSupport.network();

    @Test
    public void showsPlaceSevenAdsWhoseTapOpensTheStoreAndBackCloses() throws Exception {
        TrendingAppActivity activity = Robolectric.buildActivity(TrendingAppActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.ads_gridview);
        // The ad list and the icons arrive separately, so the test waits for the icon drawable as
        // well as the four cells. idleUntil sleeps 20 ms and runs the main looper 25 ms per round,
        // for up to 400 rounds, and then asserts.
        TestSupport.idleUntil(() -> grid.getChildCount() == 4
                && ((ImageView) grid.getChildAt(0).findViewById(R.id.appicon)).getDrawable() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.no_internet_layout).getVisibility());
        assertEquals("Ghost Camera", ((TextView) grid.getChildAt(3).findViewById(R.id.txt_grid_appname)).getText().toString());
        // The same fetch is expected to fill other places too; here place 2 holds exactly one ad.
        assertEquals(1, AdsManager.placeTwoAds.size());

        // Position 3 is the fourth cell, "Ghost Camera". The expected URL is its store page with
        // the app's own package as referrer.
        grid.performItemClick(grid.getChildAt(3), 3, 0);
        assertEquals("market://details?id=com.example.ghostcamera&&referrer=run.photo.editor.skull",
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.privacy).performClick();
        assertEquals(activity.getString(R.string.privacy_url), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.btn_Adsback).performClick();
        assertTrue(activity.isFinishing());
    }

    private static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the activity is made to see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    @Test
    public void offlineShowsTheNoticeAndSendsNothing() throws Exception {
        goOffline();
        // The rule has already started the server, so this count is a baseline. An equal count
        // afterwards means the offline start sent no request.
        int before = TestSupport.server().received.size();
        TrendingAppActivity activity = Robolectric.buildActivity(TrendingAppActivity.class).setup().get();
        // This gives 15 rounds of 20 ms for any request or answer to show up, although none is
        // expected.
        TestSupport.idleFor(300);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_internet_layout).getVisibility());
        assertEquals(before, TestSupport.server().received.size());
    }

    @Test
    public void anAdWithAMissingKeyEndsTheParseButKeepsWhatCameBefore() {
        // Going offline keeps the activity from fetching, so the lists hold only what the string
        // below produces.
        goOffline();
        TrendingAppActivity activity = Robolectric.buildActivity(TrendingAppActivity.class).setup().get();
        // The second ad of place 7 has no package_name. The test expects parsing to stop there:
        // place 1 and ad B are kept, and place 2 is never reached.
        activity.adsManager.parseResponse("{\"places\":["
                + "{\"id\":\"1\",\"ads\":[{\"name\":\"A\",\"package_name\":\"a.b\",\"icon\":\"i\"}]},"
                + "{\"id\":\"7\",\"ads\":[{\"name\":\"B\",\"package_name\":\"b.c\",\"icon\":\"j\"},{\"name\":\"C\",\"icon\":\"k\"}]},"
                + "{\"id\":\"2\",\"ads\":[{\"name\":\"D\",\"package_name\":\"d.e\",\"icon\":\"l\"}]}]}");
        assertEquals("a.b", AdsManager.placeOneAds.get(0).getPackageName());
        assertEquals(1, AdsManager.placeSevenAds.size());
        assertEquals(0, AdsManager.placeTwoAds.size());
        // The grid stays hidden because nothing was loaded into it.
        assertEquals(View.GONE, activity.findViewById(R.id.ads_gridview).getVisibility());
    }
}
