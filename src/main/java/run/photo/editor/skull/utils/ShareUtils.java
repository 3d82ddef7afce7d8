/*
 * Sends this app's store address as plain text with ACTION_SEND, pinned by setPackage to one app;
 * each public method only picks that app's package name.
 */
package run.photo.editor.skull.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.standlib.imagetasklib.bitmaputils.MessageUtils;

/**
 * Shares this app's store link through one social app.
 */
public class ShareUtils {

    public static void openFacebook(Activity activity) {
        share(activity, "com.facebook.katana");
    }

    public static void openTwitter(Activity activity) {
        share(activity, "com.twitter.android");
    }

    public static void openWhatsapp(Activity activity) {
        share(activity, "com.whatsapp");
    }

    public static void openInstagram(Activity activity) {
        share(activity, "com.instagram.android");
    }

    private static void share(Activity activity, String appPackage) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        intent.setPackage(appPackage);
        // A pinned intent whose app is not installed throws ActivityNotFoundException instead of
        // offering a chooser, so the error is caught and a short message is shown.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MessageUtils.showMessage(activity, "App not installed");
        }
    }
}
