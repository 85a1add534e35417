// Stand-in for Google Mobile Ads (play-services-ads), which the registries here don't serve.
package com.google.android.gms.ads;

/**
 * Only two callbacks here; the real AdListener also has onAdFailedToLoad and onAdOpened.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
