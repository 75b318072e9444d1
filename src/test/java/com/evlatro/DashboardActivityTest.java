/*
 * Robolectric tests of the home screen. They cover its entries, screen flag and banner on open,
 * and the promo fallback when offline or when the ad fails. They also cover the start, share,
 * rate, more-apps and disclaimer actions, and the rate prompt that back shows before exit. Dialog
 * tests take the newest dialog from ShadowDialog, press a button, run the main looper and then
 * read which activity, if any, was started.
 */
package com.evlatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.DashboardAdListener;

import com.mishree.app.picturematch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * Also used by GameActivityTest; it is the listing link that AppUtils.openStorePage builds for
     * this app's package.
     */
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.mishree.app.picturematch";

    private final DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();

    /** Clicks the shown dialog's button and returns the activity started by it, if any. */
    private Intent pressDialogButton(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        // Runs pending main-thread work, so the button's handler and any dismissal finish before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent, so each call returns the next started
        // intent, or null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String dialogText(int id) {
        // Finds the text view by id inside the latest dialog; the message and title ids come from
        // the platform and appcompat dialog layouts.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithEntriesKeepsScreenOnAndShowsLoadedBanner() {
        assertEquals("Start", ((TextView) activity.startLayout.getChildAt(0)).getText().toString());
        // Tests the single bit, since other window flags may be set as well.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // With the default network state the banner is expected to be attached to the placeholder
        // by the time setup returns.
        assertSame(activity.findViewById(R.id.fl_adplaceholder), activity.adView.getParent());
    }

    @Test
    public void showsPromoWithoutNetworkOrWhenTheBannerFails() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        DashboardActivity offline = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Offline, the adView is never attached and the promo background is set instead. Drawables
        // are compared by constant state because getDrawable returns a new instance on each call.
        assertNull(offline.adView.getParent());
        assertEquals(offline.getDrawable(R.drawable.promo_banner).getConstantState(),
                offline.findViewById(R.id.fl_adplaceholder).getBackground().getConstantState());

        // Calls the listener directly on the online activity, to cover the failure path apart from
        // network state.
        new DashboardAdListener(activity, activity.findViewById(R.id.fl_adplaceholder)).onAdFailedToLoad(3);
        assertEquals(activity.getDrawable(R.drawable.promo_banner).getConstantState(),
                activity.findViewById(R.id.fl_adplaceholder).getBackground().getConstantState());
    }

    @Test
    public void startOpensCategories() {
        activity.startLayout.performClick();
        assertEquals(CategoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheStoreLink() {
        activity.shareLayout.performClick();
        // Share wraps the send intent in a chooser, so the send intent is read back out of
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(STORE_PAGE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateDialogOpensTheStorePageOrCloses() {
        activity.rateText.performClick();
        assertEquals("Would you like to give rate this app?", dialogText(android.R.id.message));
        // The positive button opens the store page; the full link is compared through the intent's
        // data string.
        assertEquals(STORE_PAGE, pressDialogButton(AlertDialog.BUTTON_POSITIVE).getDataString());

        activity.rateText.performClick();
        // The negative button starts nothing and closes the dialog.
        assertNull(pressDialogButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void moreAppsOpensTheMakersPageOrCloses() {
        activity.moreLayout.performClick();
        assertEquals("Check out our more apps in play store?", dialogText(android.R.id.message));
        Intent intent = pressDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the link prefix is checked, so the maker id is kept out of the assertion.
        assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));

        activity.moreLayout.performClick();
        assertNull(pressDialogButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void disclaimerShowsItsTitleAndText() {
        activity.disclaimerText.performClick();
        assertEquals(activity.getString(R.string.DISCLAIMER), dialogText(androidx.appcompat.R.id.alertTitle));
        assertEquals(activity.getString(R.string.Disclaimer_msg), dialogText(android.R.id.message));
        // The disclaimer's only button starts nothing and dismisses the dialog.
        assertNull(pressDialogButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backAsksToRateBeforeExit() {
        activity.onBackPressed();
        assertEquals("Would you like to give rate this app before exit?", dialogText(android.R.id.message));
        assertEquals(STORE_PAGE, pressDialogButton(AlertDialog.BUTTON_POSITIVE).getDataString());
        // Rating from the exit prompt leaves the activity running; only the negative button
        // finishes it.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        pressDialogButton(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }
}
