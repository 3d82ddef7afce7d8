/*
 * Banner ad callbacks for AddtextActivity that log load success or failure at error level and take
 * no other action.
 */
package run.photo.editor.skull.activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AddtextAdListener extends AdListener {
    final AddtextActivity addtextActivity;

    AddtextAdListener(AddtextActivity addtextActivity) { this.addtextActivity = addtextActivity; }

    @Override
    public void onAdLoaded() {
        Log.e("TAG", "onAdLoaded: loaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("TAG", "onAdFailedToLoad: fail");
    }
}
