/*
 * POST request asking the ads server whether a newer version of this app exists; it sends this
 * app's package and version code as form fields.
 */
package run.photo.editor.skull.activity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.config.BuildConfig;
import run.photo.editor.skull.MitUtils.AdsGridServiceUtils.AdsKeys;

class VersionCodeRequest extends StringRequest {
    final MainActivity activity;

    VersionCodeRequest(MainActivity activity, String url, Response.Listener<String> listener) {
        super(Request.Method.POST, url, listener, null);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> param = new HashMap<>();
        param.put(AdsKeys.PACKAGE_NAME, activity.getPackageName());
        param.put(AdsKeys.VERSION_CODE, String.valueOf(BuildConfig.VERSION_CODE));
        return param;
    }

    @Override
    public String getBodyContentType() {
        return AdsKeys.CONTENT_TYPE_FORM;
    }
}
