/*
 * Banner ad callbacks for CreationActivity that only log load success or failure at error level;
 * the error code is not logged, and nothing else changes.
 */
package run.photo.editor.skull.activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class CreationAdListener extends AdListener {
    final CreationActivity creationActivity;

    CreationAdListener(CreationActivity creationActivity) { this.creationActivity = creationActivity; }

    @Override
    public void onAdLoaded() {
        Log.e("TAG", "onAdLoaded: loaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("TAG", "onAdFailedToLoad: fail");
    }
}
