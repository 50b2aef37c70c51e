/*
 * Stand-in for the ads SDK's listener (ads are not rebuilt here): the stand-ins report loads and the
 * close of a shown interstitial; the other events the app overrides are never reported.
 */
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
