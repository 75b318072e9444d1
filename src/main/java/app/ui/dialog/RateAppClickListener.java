package app.ui.dialog;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AppUtils;

/**
 * Passes the activity's own package name to AppUtils.openStorePage when its button is pressed.
 */
public class RateAppClickListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AppUtils.openStorePage(this.activity, this.activity.getPackageName());
    }

    /**
     * The DialogHolder argument is ignored.
     */
    public RateAppClickListener(DialogHolder dialogHolder, AppCompatActivity activity) {
        this.activity = activity;
    }
}
