/*
 * Opens the store listing for the app behind a tapped grid cell. It reads the package name from
 * AdsManager.placeSevenAds at the tapped position.
 */
package run.photo.editor.skull.MitUtils.AdsGridServiceUtils;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class AdItemClickListener implements AdapterView.OnItemClickListener {

    final TrendingAppActivity activity;

    AdItemClickListener(TrendingAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes placeSevenAds directly, so it matches only while the grid's adapter
        // is backed by that same list.
        String packageName = AdsManager.placeSevenAds.get(position).getPackageName();

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                .parse("market://details?id=" + packageName + "&&referrer=run.photo.editor.skull"));

        activity.startActivity(intent);
    }
}
