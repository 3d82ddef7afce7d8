/*
 * Opens the store page for a tapped promoted-app grid item, looking up the item's package by
 * position in AdsManager.placeOneAds.
 */
package run.photo.editor.skull.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import run.photo.editor.skull.MitUtils.AdsGridServiceUtils.AdsManager;

class MarketItemListener implements AdapterView.OnItemClickListener {
    final SettingsActivity settingsActivity;

    MarketItemListener(SettingsActivity settingsActivity) { this.settingsActivity = settingsActivity; }

    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        // The position indexes the same static list that the grid adapter was built from in
        // onAdsReady, so indices agree only while that list stays unchanged.
        String packageName = AdsManager.placeOneAds.get(position).getPackageName();

        settingsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                .parse("market://details?id="
                        + packageName
                        + "&&referrer=run.photo.editor.skull")));

    }
}
