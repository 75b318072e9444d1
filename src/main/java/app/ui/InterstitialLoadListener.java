package app.ui;

import com.evlatro.GameActivity;
import com.google.android.gms.ads.AdListener;

/**
 * When the interstitial closes, does what was to follow it: 0 finishes the game, 1 goes home.
 */
public class InterstitialLoadListener extends AdListener {
    public final GameActivity gameActivity;

    public InterstitialLoadListener(GameActivity activity) {
        this.gameActivity = activity;
    }

    @Override
    public void onAdClosed() {
        // Set before leaving, so later exits skip the interstitial and go straight through.
        gameActivity.adShown = true;
        // Any other nextAction leaves the screen where it is.
        if (gameActivity.nextAction == 0) {
            gameActivity.finish();
        } else if (gameActivity.nextAction == 1) {
            gameActivity.startActivity(gameActivity.mainMenuIntent);
        }
    }
}
