/*
 * Robolectric tests of a game started for the bird category at level 1. They cover the deal of
 * pairs, the 5-second preview, matching and mismatching pairs, ignored taps, the 50-try limit and
 * the rewarded reset. They also cover the win frame and its buttons, reset, sound, pause and back.
 * Helpers find tiles through tileIds, compare faces through tileValues, and advance the main
 * looper in virtual time, so the preview and the 1-second turn-back pass with idle instead of real
 * waiting.
 */
package com.evlatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;

import com.mishree.app.picturematch.R;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /** Started as CategoryActivity starts it for the bird category. */
    private final GameActivity game = Robolectric.buildActivity(GameActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                    .putExtra("extra_level", 1).putExtra("extra_category", "bird_")).setup().get();

    /**
     * idleFor moves the paused main looper's clock forward and runs every post due in that span,
     * such as the delayed turn-back of a mismatch.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Tile i, by its position in tileIds, looked up in the layout.
     */
    private View tile(int i) {
        return game.findViewById(game.tileIds[i]);
    }

    /** The first tile whose face is the same as, or unlike, the given tile's. */
    private View other(View of, boolean sameFace) {
        // Scans the tiles in order and never returns the given tile itself; it throws when no tile
        // fits, which fails the test.
        for (int i = 0; i < game.tileCount; i++) {
            boolean same = game.tileValues.get(tile(i).getId()).equals(game.tileValues.get(of.getId()));
            if (tile(i) != of && same == sameFace) {
                return tile(i);
            }
        }
        throw new AssertionError();
    }

    private boolean faceUp(View tile) {
        // A tile is face up when its background is the very drawable stored for it in
        // tileDrawables, compared by identity.
        return tile.getBackground() == game.tileDrawables.get(tile.getId());
    }

    private String attempts() {
        // wordLivePreview shows the tries left, for example 50 \ 50 at the start and 49 \ 50 after
        // one try, or the watch-ads text at the limit.
        return game.wordLivePreview.getText().toString();
    }

    private void clickPair(View first, View second) {
        first.performClick();
        second.performClick();
    }

    private void winGame() {
        // Waits out the preview, then pairs each still-hidden tile with its twin. A match is
        // marked in tileRevealed at once, so the twin is skipped later and the eight pairs use
        // eight tries.
        idle(5000);
        for (int i = 0; i < game.tileCount; i++) {
            if (!game.tileRevealed.get(tile(i).getId())) {
                clickPair(tile(i), other(tile(i), true));
            }
        }
    }

    /**
     * Consumes the next started intent, or returns null when nothing more was started.
     */
    private Intent nextStarted() {
        return shadowOf(game).getNextStartedActivity();
    }

    @Test
    public void newGameDealsEightPairsShownThroughThePreviewThenFaceDown() {
        Map<Integer, Integer> faces = new HashMap<>();
        for (int face : game.tileValues.values()) {
            assertTrue(game.getResources().getResourceEntryName(face).startsWith("bird_"));
            faces.merge(face, 1, Integer::sum);
        }
        // There are eight distinct faces and no face appears exactly once, so every face has at
        // least one partner.
        assertEquals(8, faces.size());
        assertFalse(faces.containsValue(1));
        assertTrue(faceUp(tile(0)));
        assertEquals(View.VISIBLE, game.findViewById(R.id.compare).getVisibility());
        assertEquals("50 \\ 50", attempts());
        assertEquals("0 \\ 8", game.rightWordCounter.getText().toString());

        // After 5 seconds of virtual time the preview has ended: tiles show cardBackDrawable and
        // the compare view is gone.
        idle(5000);
        assertSame(game.cardBackDrawable, tile(0).getBackground());
        assertEquals(View.GONE, game.findViewById(R.id.compare).getVisibility());
    }

    @Test
    public void bannerShowsInTheAdArea() {
        assertSame(game.findViewById(R.id.ad_layout), game.bannerAd.getParent());
    }

    @Test
    public void matchingPairStaysUpCountsAndPlaysItsSounds() {
        idle(5000);
        View first = tile(0);
        View second = other(first, true);
        clickPair(first, second);
        // The extra 2 seconds show that no delayed post turns a matched pair back.
        idle(2000);
        assertTrue(faceUp(first) && faceUp(second));
        assertEquals("1 \\ 8", game.rightWordCounter.getText().toString());
        assertEquals("49 \\ 50", attempts());
        // With sound on, pop is played for the flip and right for the match.
        assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.pop));
        assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.right));
    }

    @Test
    public void mismatchTurnsBackAfterAShortDelay() {
        idle(5000);
        View first = tile(0);
        View second = other(first, false);
        clickPair(first, second);
        // Both tiles are up right after the second tap; the turn-back waits for the 1000 ms post.
        assertTrue(faceUp(first) && faceUp(second));
        assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.wrong));
        assertEquals("49 \\ 50", attempts());
        idle(1000);
        assertSame(game.cardBackDrawable, first.getBackground());
        assertSame(game.cardBackDrawable, second.getBackground());
    }

    @Test
    public void ignoresTheTileAlreadyUpAMatchedTileAndAThirdTile() {
        idle(5000);
        View first = tile(0);
        // Tapping the tile that is already up is ignored, so no try is counted.
        clickPair(first, first);
        assertEquals("50 \\ 50", attempts());
        // A non-matching second tile completes a try; while that pair waits, a third tap is
        // ignored even on the first tile's twin.
        other(first, false).performClick();
        View third = other(first, true);
        third.performClick();
        assertSame(game.cardBackDrawable, third.getBackground());
        assertEquals("49 \\ 50", attempts());

        idle(1000);
        // After the turn-back, first and third match. Tapping first again is ignored because it is
        // now in tileRevealed, so firstFlippedView stays null and 48 tries remain.
        clickPair(first, third);
        first.performClick();
        assertNull(game.firstFlippedView);
        assertEquals("48 \\ 50", attempts());
    }

    @Test
    public void atFiftyTriesTilesStopUntilTheRewardedAdGivesThemBack() {
        idle(5000);
        // A tap before the limit does nothing: the rewarded ad stays loaded because show is called
        // only at 50 tries.
        game.wordLivePreview.performClick();
        assertTrue(game.rewardedAd.isLoaded());
        View first = tile(0);
        View second = other(first, false);
        // Fifty mismatched tries, each waited out for its turn-back, bring attemptCount to exactly
        // 50.
        for (int i = 0; i < 50; i++) {
            clickPair(first, second);
            idle(1000);
        }
        assertEquals(game.getString(R.string.watch_ads), attempts());
        // At the limit, tile taps are ignored and the card back stays.
        first.performClick();
        assertSame(game.cardBackDrawable, first.getBackground());

        // Now the tap shows the ad. After the looper runs, the reward resets the label to 50 \ 50
        // and closing reloads the ad, so taps flip tiles again.
        game.wordLivePreview.performClick();
        idle(1000);
        assertEquals("50 \\ 50", attempts());
        assertTrue(game.rewardedAd.isLoaded());
        first.performClick();
        assertTrue(faceUp(first));
    }

    @Test
    public void winShowsTheCompleteFrameAndPlayAgainDealsANewGame() {
        winGame();
        assertEquals(View.VISIBLE, game.puzzleCompleteFrame.getVisibility());
        assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.won));
        assertEquals("8 \\ 8", game.rightWordCounter.getText().toString());

        // Play again must hide the frame, clear puzzleComplete and deal afresh with no tile
        // revealed.
        game.findViewById(R.id.win_play_again).performClick();
        assertEquals(View.GONE, game.puzzleCompleteFrame.getVisibility());
        assertFalse(game.puzzleComplete);
        assertEquals("0 \\ 8", game.rightWordCounter.getText().toString());
        assertFalse(game.tileRevealed.containsValue(true));
    }

    @Test
    public void mainMenuAfterAWinGoesHomeThroughTheInterstitial() {
        winGame();
        // After a win, with an interstitial loaded and not yet shown, main menu shows the ad
        // instead of going home, so nothing is started until the ad closes.
        game.findViewById(R.id.win_main_menu).performClick();
        assertNull(nextStarted());
        idle(1000);
        assertTrue(game.adShown);
        // Once the ad closes, adShown is true and the stored home intent is started; its flags
        // must be exactly CLEAR_TOP.
        Intent home = nextStarted();
        assertEquals(DashboardActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }

    @Test
    public void rateAfterAWinOpensTheStorePage() {
        winGame();
        game.findViewById(R.id.win_rate).performClick();
        assertEquals(DashboardActivityTest.STORE_PAGE, nextStarted().getDataString());
    }

    @Test
    public void resetDealsANewGame() {
        idle(5000);
        clickPair(tile(0), other(tile(0), true));
        // Reset in mid-game must restore both counters, clear every revealed flag and show the
        // preview again.
        game.resetButton.performClick();
        assertEquals("0 \\ 8", game.rightWordCounter.getText().toString());
        assertEquals("50 \\ 50", attempts());
        assertFalse(game.tileRevealed.containsValue(true));
        assertEquals(View.VISIBLE, game.findViewById(R.id.compare).getVisibility());
    }

    @Test
    public void soundToggleSilencesTheGameAndSwapsItsIcon() {
        // Icons are compared by constant state, since getDrawable builds new instances.
        Drawable on = game.soundToggle.getDrawable();
        assertEquals(game.getDrawable(R.drawable.ic_av_volume_up).getConstantState(), on.getConstantState());
        // One tap turns sound off. The sound preference is read on each play, so the next flip
        // turns its tile up without the pop.
        game.soundToggle.performClick();
        assertEquals(game.getDrawable(R.drawable.ic_av_volume_off).getConstantState(), game.soundToggle.getDrawable().getConstantState());

        idle(5000);
        tile(0).performClick();
        assertTrue(faceUp(tile(0)));
        assertFalse(shadowOf(game.soundPool).wasResourcePlayed(R.raw.pop));

        game.soundToggle.performClick();
        assertEquals(on.getConstantState(), game.soundToggle.getDrawable().getConstantState());
    }

    @Test
    public void pauseLetsTheScreenSleepAndResumeClosesIt() {
        // Pause shows resumeViewWrapper and clears FLAG_KEEP_SCREEN_ON. Resume goes through
        // onBackPressed, which must hide the overlay, set the flag again and leave the game
        // running.
        game.pauseButton.performClick();
        assertEquals(View.VISIBLE, game.resumeViewWrapper.getVisibility());
        assertEquals(0, game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        game.resumeButton.performClick();
        assertEquals(View.GONE, game.resumeViewWrapper.getVisibility());
        assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertFalse(game.isFinishing());
    }

    @Test
    public void backDuringAGameAsksBeforeGoingHome() {
        // The negative button on the back dialog stays in the game and starts nothing. The
        // positive button goes home through the interstitial.
        game.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(1000);
        assertNull(nextStarted());
        assertFalse(game.isFinishing());

        game.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1000);
        assertTrue(game.adShown);
        assertEquals(DashboardActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backAfterAWinShowsTheInterstitialThenFinishes() {
        // After a win, back does not finish at once. The activity finishes only when the
        // interstitial closes, which InterstitialLoadListener does when nextAction is 0.
        winGame();
        game.onBackPressed();
        assertFalse(game.isFinishing());
        idle(1000);
        assertTrue(game.adShown);
        assertTrue(game.isFinishing());
    }
}
