/*
 * Click handler that passes the game's own package name to AppUtils.openStorePage, so the page
 * opened is this app's listing.
 */
package app.ui;

import android.view.View;

import com.evlatro.GameActivity;

/**
 * Opens this app's store page.
 */
public class RateClickListener implements View.OnClickListener {
    public final GameActivity gameActivity;

    public RateClickListener(GameActivity activity) {
        this.gameActivity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openStorePage(this.gameActivity, this.gameActivity.getPackageName());
    }
}
