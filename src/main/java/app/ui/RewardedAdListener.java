/*
 * Rewarded video callbacks for the game. The reward sets attemptCount to 0 and refreshes the
 * label, and closing the video asks the game to load another one.
 */
package app.ui;

import com.evlatro.GameActivity;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * The reward gives all the tries back; closing the video loads the next one.
 */
public class RewardedAdListener implements RewardedVideoAdListener {
    public final GameActivity gameActivity;

    public RewardedAdListener(GameActivity activity) {
        this.gameActivity = activity;
    }

    /**
     * Nothing to do on load or open; PreviewClickListener checks isLoaded itself when tapped.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        gameActivity.attemptCount = 0;
        gameActivity.updateAttemptsLabel(0);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        gameActivity.loadRewardedAd();
    }
}
