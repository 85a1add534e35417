// Stand-in for Fabric, which starts Crashlytics; the registries here don't serve it. It does nothing.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {

    /**
     * The kits are ignored here, unlike Fabric, which starts each one.
     */
    public static void with(Context context, Crashlytics... kits) {
    }
}
