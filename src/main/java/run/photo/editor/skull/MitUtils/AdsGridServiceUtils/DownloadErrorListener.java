/*
 * Receives failures of the download_app request and ignores them; the first-run flag is already
 * stored, so no retry follows.
 */
package run.photo.editor.skull.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DownloadErrorListener implements Response.ErrorListener {

    final AdsManager manager;

    DownloadErrorListener(AdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
