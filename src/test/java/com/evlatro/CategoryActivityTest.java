/*
 * Robolectric tests of the category screen. Each of its nine buttons must start GameActivity with
 * the matching category prefix and a level equal to the button's index. The started game must deal
 * only that category's faces. The banner must sit in the ad area, or the area must be hidden on
 * failure or when offline.
 */
package com.evlatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ui.CategoryAdListener;

import com.mishree.app.picturematch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    /**
     * JUnit makes a new instance for each test, so every test gets a fresh activity, already taken
     * through create, start and resume by setup.
     */
    private final CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();

    @Test
    public void eachButtonStartsTheGameWithItsCategoryAndLevel() {
        Button[] buttons = {activity.animalButton, activity.birdButton, activity.fruitButton, activity.flowerButton,
                activity.insectButton, activity.diamondButton, activity.butterflyButton, activity.christmasButton, activity.fishButton};
        // Prefixes of drawable entry names, in button order; the christmas button sends christ_,
        // not the full word.
        String[] categories = {"animal_", "bird_", "fruit_", "flower_", "insect_", "diamond_", "butterfly_", "christ_", "fish_"};
        // The loop index is also the expected level, so this button order must match the level
        // each button sends: fishButton, the ninth, sends 8.
        for (int level = 0; level < buttons.length; level++) {
            buttons[level].performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(categories[level], intent.getStringExtra("extra_category"));
            assertEquals(level, intent.getIntExtra("extra_level", -1));
        }
    }

    @Test
    public void theStartedGameDealsThatCategoryOnThatLevelsCardBack() {
        activity.fishButton.performClick();
        // Builds the game from the very intent the click started, so the extras arrive exactly as
        // they would in the app.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Level 8 is expected to pick theme8 as the card back.
        assertEquals(R.drawable.theme8, game.themeDrawableId);
        for (int face : game.tileValues.values()) {
            assertTrue(game.getResources().getResourceEntryName(face).startsWith("fish_"));
        }
    }

    @Test
    public void bannerShowsInTheAdAreaWhenLoadedAndTheAreaHidesOtherwise() {
        LinearLayout adLayout = activity.findViewById(R.id.ad_layout);
        assertSame(adLayout, activity.adView.getParent());

        new CategoryAdListener(activity, adLayout).onAdFailedToLoad(3);
        assertEquals(View.GONE, adLayout.getVisibility());

        // Clearing the active network makes isNetworkConnected false for activities built
        // afterwards, so this new screen should collapse its ad area without any listener call.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        CategoryActivity offline = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        assertEquals(View.GONE, offline.findViewById(R.id.ad_layout).getVisibility());
    }
}
