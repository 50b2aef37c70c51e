/*
 * Stand-in for the ads SDK's listener (ads are not rebuilt here). a() reports a load, c() the close
 * of a shown interstitial; b() and d() are the other events the app overrides, never reported.
 */
package com.google.android.gms.ads;

public class AdListener {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
