/*
 * Stores the raw download_app reply on AdsManager.responseBody and logs it at error level.
 */
package run.photo.editor.skull.MitUtils.AdsGridServiceUtils;

import android.util.Log;

import com.android.volley.Response;

class DownloadResponseListener implements Response.Listener<String> {

    final AdsManager manager;

    DownloadResponseListener(AdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(String response) {
        manager.responseBody = response;
        Log.e("TAG", "Response :" + manager.responseBody);
    }
}
