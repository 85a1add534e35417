// Stand-in for Crashlytics, a crash report service that the registries here don't serve.
package com.crashlytics.android;

/**
 * Empty here; the real Crashlytics kit has static logging methods such as log.
 */
public class Crashlytics {
}
