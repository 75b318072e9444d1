package app.ui;

import android.view.View;

import com.evlatro.GameActivity;

/**
 * With the tries used up, shows the rewarded ad that gives them back, once it is loaded.
 */
public class PreviewClickListener implements View.OnClickListener {
    public final GameActivity gameActivity;

    public PreviewClickListener(GameActivity activity) {
        this.gameActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // 50 is the same try limit TileClickListener stops at. Below it, or before the ad loads,
        // the click does nothing.
        if (this.gameActivity.attemptCount >= 50 && this.gameActivity.rewardedAd.isLoaded()) {
            this.gameActivity.rewardedAd.show();
        }
    }
}
