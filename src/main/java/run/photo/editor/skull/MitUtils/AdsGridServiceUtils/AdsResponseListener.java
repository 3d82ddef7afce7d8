/*
 * Passes each successful display_ads reply body to AdsManager.parseResponse, which fills the place
 * lists and notifies the callback.
 */
package run.photo.editor.skull.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;

class AdsResponseListener implements Response.Listener<String> {

    final AdsManager manager;

    AdsResponseListener(AdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(String response) {
        manager.parseResponse(response);
    }
}
