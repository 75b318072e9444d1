// Stand-in for the ad SDK, which is a service this project does not rebuild (see README): it shows
// no ad and calls no network; a load reports "loaded" on the main looper.
package com.google.android.gms.ads;

/** What an AdView or InterstitialAd reports; each does nothing until overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
