// Stand-in for the ad SDK, which is a service this project does not rebuild (see README): it shows
// no ad and calls no network; a load reports "loaded" on the main looper.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
