/*
 * Click handler that clears the win state and then calls startNewGame on the same game. The frame
 * is hidden and puzzleComplete is set false.
 */
package app.ui;

import android.view.View;

import com.evlatro.GameActivity;

/**
 * Hides the puzzle-complete frame and deals a new game.
 */
public class PlayAgainClickListener implements View.OnClickListener {
    public final GameActivity gameActivity;

    public PlayAgainClickListener(GameActivity activity) {
        this.gameActivity = activity;
    }

    @Override
    public void onClick(View view) {
        this.gameActivity.puzzleCompleteFrame.setVisibility(View.GONE);
        this.gameActivity.puzzleComplete = false;
        this.gameActivity.startNewGame();
    }
}
