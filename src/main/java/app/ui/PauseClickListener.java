/*
 * Click handler that delegates to the static GameActivity.showPauseMenu, passing the game it was
 * built with.
 */
package app.ui;

import android.view.View;

import com.evlatro.GameActivity;

/**
 * Shows the pause overlay.
 */
public class PauseClickListener implements View.OnClickListener {
    public final GameActivity gameActivity;

    public PauseClickListener(GameActivity activity) {
        this.gameActivity = activity;
    }

    @Override
    public void onClick(View view) {
        GameActivity.showPauseMenu(this.gameActivity);
    }
}
