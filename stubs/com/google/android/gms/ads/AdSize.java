// Stand-in for the ad SDK, which is a service this project does not rebuild (see README): it shows
// no ad and calls no network; a load reports "loaded" on the main looper.
package com.google.android.gms.ads;

/** A banner size, with the two preset sizes that the app uses. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    /**
     * Drops both sizes, unlike the SDK's AdSize.
     */
    public AdSize(int width, int height) {
    }
}
