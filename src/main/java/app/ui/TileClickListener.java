package app.ui;

import android.view.View;

import app.ui.dialog.DialogFlags;

import com.evlatro.GameActivity;

/**
 * The game's move: turns a face-down tile up and, on the second tile of a try, keeps a matching
 * pair up or turns both back after a short delay.
 */
public class TileClickListener implements View.OnClickListener {
    public final GameActivity gameActivity;

    public TileClickListener(GameActivity activity) {
        this.gameActivity = activity;
    }

    @Override
    public void onClick(final View view) {
        final GameActivity game = this.gameActivity;
        // No flips once the tries are used up, on a matched tile, on the tile already up, or
        // while a mismatched pair waits to turn back.
        if (game.attemptCount >= 50 || game.tileRevealed.get(view.getId())
                || view == game.firstFlippedView || game.secondFlippedView != null) {
            return;
        }
        // With null the tile shows its face. The card back is passed to turn it down again.
        game.flipCard(view, null);
        game.flipAnimations(view);
        playSound(game.popSoundId);
        // The first tile of a try only waits. A try is counted only on the second tile.
        if (game.firstFlippedView == null) {
            game.firstFlippedView = view;
            return;
        }
        final View first = game.firstFlippedView;
        game.secondFlippedView = view;
        // Counted before the match check, so a matching pair also uses a try: one pair leaves 49 \
        // 50.
        game.attemptCount++;
        game.updateAttemptsLabel(game.attemptCount);
        // The map holds boxed Integers, so faces are compared with equals; == would fail outside
        // the small cached range.
        if (game.tileValues.get(first.getId()).equals(game.tileValues.get(view.getId()))) {
            game.tileRevealed.put(first.getId(), true);
            game.tileRevealed.put(view.getId(), true);
            // Both are cleared at once, so the next click starts a new try with no delay.
            game.firstFlippedView = null;
            game.secondFlippedView = null;
            game.matchedCount++;
            game.updateMatchCountLabel();
            // Reached only on the last pair, e.g. 8 of 8.
            if (game.matchedCount == game.pairCount) {
                game.puzzleComplete = true;
                game.puzzleCompleteFrame.setVisibility(View.VISIBLE);
                playSound(game.wonSoundId);
            } else {
                playSound(game.rightSoundId);
            }
            return;
        }
        playSound(game.wrongSoundId);
        // secondFlippedView stays set for the 1000 ms. That blocks every flip until both tiles
        // turn down.
        game.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                game.flipCard(first, game.cardBackDrawable);
                game.flipCard(view, game.cardBackDrawable);
                game.firstFlippedView = null;
                game.secondFlippedView = null;
            }
        }, 1000);
    }

    public void playSound(int soundId) {
        // Read on each sound, so the toggle takes effect at once. An unset key falls back to
        // DialogFlags.defaultFlag.
        if (AppUtils.getBooleanPreference(this.gameActivity, "KEY_GAME_SOUND", DialogFlags.defaultFlag)) {
            this.gameActivity.soundPool.play(soundId, 1, 1, 1, 0, 1);
        }
    }
}
