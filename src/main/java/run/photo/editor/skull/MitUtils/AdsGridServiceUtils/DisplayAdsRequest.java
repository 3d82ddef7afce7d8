/*
 * Sends a POST request to display_ads whose form body carries the app's package name and the
 * manager's country code.
 */
package run.photo.editor.skull.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DisplayAdsRequest extends StringRequest {


    DisplayAdsRequest(AdsManager manager, int method,
                      String url, Response.Listener<String> listener,
                      Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.manager = manager;
    }

    final AdsManager manager;

    @Override
    protected Map<String, String> getParams() {
        // Volley calls this while building the POST body, so values are read at send time from the
        // manager's activity and countryCode.
        Map<String, String> param = new HashMap<>();
        param.put(AdsKeys.PACKAGE_NAME, manager.activity.getPackageName());
        param.put(AdsKeys.COUNTRY, manager.countryCode);
        return param;
    }

    @Override
    public String getBodyContentType() {
        return AdsKeys.CONTENT_TYPE_FORM;
    }
}
