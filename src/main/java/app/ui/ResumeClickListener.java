/*
 * Click handler that routes through onBackPressed, so resume and the back key share one path for
 * leaving the pause overlay.
 */
package app.ui;

import android.view.View;

import com.evlatro.GameActivity;

/**
 * Closes the pause overlay as back does.
 */
public class ResumeClickListener implements View.OnClickListener {
    public final GameActivity gameActivity;

    public ResumeClickListener(GameActivity activity) {
        this.gameActivity = activity;
    }

    @Override
    public void onClick(View view) {
        this.gameActivity.onBackPressed();
    }
}
