/*
 * Reports whether the active network is connected, using the application instance from
 * AppController so that callers need no Context; with no active network it returns false.
 */
package run.photo.editor.skull.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import run.photo.editor.skull.MitUtils.AdsGridServiceUtils.AppController;

/**
 * Connectivity of the device, asked through the application context.
 */
public class ConnectivityReceiver {

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) AppController.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
