/*
 * Click handler that restarts play by calling startNewGame directly. Unlike play-again, it neither
 * hides the complete frame nor clears puzzleComplete.
 */
package app.ui;

import android.view.View;

import com.evlatro.GameActivity;

/**
 * Deals a new game.
 */
public class ResetClickListener implements View.OnClickListener {
    public final GameActivity gameActivity;

    public ResetClickListener(GameActivity activity) {
        this.gameActivity = activity;
    }

    @Override
    public void onClick(View view) {
        this.gameActivity.startNewGame();
    }
}
