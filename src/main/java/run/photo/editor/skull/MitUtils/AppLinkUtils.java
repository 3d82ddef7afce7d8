/*
 * Opens addresses with ACTION_VIEW through view: the store details page for this app's package,
 * and two web addresses read from string resources. Each one starts whatever activity handles the
 * parsed address.
 */
package run.photo.editor.skull.MitUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import run.photo.editor.skull.R;

/**
 * Opens the store and web pages of this app and its maker.
 */
public class AppLinkUtils {

    public static void openRateApp(Activity activity) {
        view(activity, "market://details?id=" + activity.getPackageName());
    }

    public static void openMoreApps(Activity activity) {
        view(activity, activity.getString(R.string.more_apps_url));
    }

    public static void openPrivacyPolicy(Context context) {
        view(context, context.getString(R.string.privacy_url));
    }

    private static void view(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
