// Stand-in for Google Mobile Ads (play-services-ads), which the registries here don't serve:
// an interstitial that is loaded after a main-thread post, and whose show() shows nothing and
// reports it closed on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Marks loaded with no network request and never calls onAdLoaded, which the real class does.
     */
    public void loadAd(AdRequest adRequest) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows nothing and reports closed at once; the real ad stays on screen until dismissed.
     */
    public void show() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }
}
