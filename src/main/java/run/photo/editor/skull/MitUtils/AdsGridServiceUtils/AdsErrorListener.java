/*
 * Logs the message of a failed display_ads request; no callback fires, so the ads grid stays
 * hidden.
 */
package run.photo.editor.skull.MitUtils.AdsGridServiceUtils;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AdsErrorListener implements Response.ErrorListener {

    final AdsManager manager;

    AdsErrorListener(AdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Error Grid Ads", "==>" + error.getMessage());

    }
}
