// Stand-in for Google Mobile Ads (play-services-ads), which the registries here don't serve.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * Carries nothing, unlike the real builder's targeting options.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
