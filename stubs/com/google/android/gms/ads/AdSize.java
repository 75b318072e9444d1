// Stand-in for the ad SDK, which is a service this project does not rebuild (see README): it shows
// no ad and calls no network; a load reports "loaded" on the main looper.
package com.google.android.gms.ads;

/** A banner size; f and h are the names that the app's code gives two preset sizes. */
public final class AdSize {
    public static final AdSize f = new AdSize(320, 50);
    public static final AdSize h = new AdSize(-1, -2);

    public AdSize(int width, int height) {
    }
}
