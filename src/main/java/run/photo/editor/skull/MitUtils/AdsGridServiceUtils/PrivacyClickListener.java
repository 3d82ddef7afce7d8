/*
 * Opens the privacy policy through AppLinkUtils when the privacy text is tapped, passing the
 * activity field that TrendingAppActivity sets in onCreate.
 */
package run.photo.editor.skull.MitUtils.AdsGridServiceUtils;

import android.view.View;

import run.photo.editor.skull.MitUtils.AppLinkUtils;

class PrivacyClickListener implements View.OnClickListener {

    final TrendingAppActivity activity;

    PrivacyClickListener(TrendingAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppLinkUtils.openPrivacyPolicy(this.activity.activity);
    }
}
