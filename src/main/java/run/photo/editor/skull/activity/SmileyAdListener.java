/*
 * Banner ad callbacks for SmileyActivity that only write to the error log; a failed load changes
 * nothing on screen, and the error code is not logged.
 */
package run.photo.editor.skull.activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class SmileyAdListener extends AdListener {
    final SmileyActivity smileyActivity;

    SmileyAdListener(SmileyActivity smileyActivity) { this.smileyActivity = smileyActivity; }

    @Override
    public void onAdLoaded() {
        Log.e("TAG", "onAdLoaded: loaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("TAG", "onAdFailedToLoad: fail");
    }
}
