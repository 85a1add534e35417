// Stand-in for Google Mobile Ads (play-services-ads), which the registries here don't serve.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Empty in this stub, unlike Google Mobile Ads, which initializes the SDK.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
