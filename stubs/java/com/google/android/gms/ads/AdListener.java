/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here): the listener that the
 * stand-in AdView and InterstitialAd report to. Only the members that the app calls.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
