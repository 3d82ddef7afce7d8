/*
 * Names the form fields and the body content type used by the ad requests; getBodyContentType
 * returns CONTENT_TYPE_FORM so that Volley sends getParams as a URL-encoded form.
 */
package run.photo.editor.skull.MitUtils.AdsGridServiceUtils;

public class AdsKeys {

    public static final String DISPLAY_ADS = "display_ads";
    public static final String PACKAGE_NAME = "package_name";
    public static final String COUNTRY = "country";
    public static final String VERSION_CODE = "version_code";
    public static final String CHECK_VERSION_CODE = "check_version_code";
    public static final String FROM_PACKAGE_NAME = "from_package_name";
    public static final String TO_PACKAGE_NAME = "to_package_name";
    public static final String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded; charset=UTF-8";


}
