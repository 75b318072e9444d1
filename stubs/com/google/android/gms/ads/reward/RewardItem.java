// Stand-in for the ad SDK, which is a service this project does not rebuild (see README): it shows
// no ad and calls no network; a load reports "loaded" on the main looper.
package com.google.android.gms.ads.reward;

/** The reward that a watched video gives; the app reads nothing of it. */
public final class RewardItem {
}
