/*
 * Stand-in for the ads SDK's request (ads are not rebuilt here): an empty request built by its
 * Builder.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
