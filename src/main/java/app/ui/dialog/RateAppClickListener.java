package app.ui.dialog;

import a.b.k.r;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Passes the activity's own package name to r.a when its button is pressed.
 */
public class RateAppClickListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        r.a(this.activity, this.activity.getPackageName());
    }

    /**
     * The DialogHolder argument is ignored.
     */
    public RateAppClickListener(DialogHolder dialogHolder, AppCompatActivity activity) {
        this.activity = activity;
    }
}
