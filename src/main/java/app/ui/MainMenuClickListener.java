/*
 * Click handler that builds the home intent and stores it on the game. When online, with an
 * interstitial loaded and not yet shown, it sets nextAction to 1 and shows the ad, so
 * InterstitialLoadListener starts home when the ad closes. Otherwise it starts home at once.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evlatro.DashboardActivity;
import com.evlatro.GameActivity;

/**
 * Goes home, through the interstitial when one is loaded, as the back dialog's positive button
 * does.
 */
public class MainMenuClickListener implements View.OnClickListener {
    public final GameActivity gameActivity;

    public MainMenuClickListener(GameActivity activity) {
        this.gameActivity = activity;
    }

    @Override
    public void onClick(View view) {
        GameActivity game = this.gameActivity;
        game.mainMenuIntent = new Intent(game, DashboardActivity.class);
        // CLEAR_TOP returns to an existing home screen and drops the screens stacked above it.
        game.mainMenuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (AppUtils.isNetworkConnected(game) && game.interstitialAd != null && game.interstitialAd.isLoaded() && game.adShown == false) {
            game.nextAction = 1;
            game.showInterstitialAd();
            return;
        }
        game.startActivity(game.mainMenuIntent);
    }
}
