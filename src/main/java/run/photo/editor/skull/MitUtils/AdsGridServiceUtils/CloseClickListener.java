/*
 * Finishes the TrendingAppActivity it was built with when its back button is tapped.
 */
package run.photo.editor.skull.MitUtils.AdsGridServiceUtils;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final TrendingAppActivity activity;

    CloseClickListener(TrendingAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
