package app.ui.dialog;

import a.b.k.h;
import a.b.k.r;

import android.content.DialogInterface;

/**
 * Passes the activity's own package name to r.a when its button is pressed.
 */
public class RateAppClickListener implements DialogInterface.OnClickListener {
    public final h activity;

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        r.a(this.activity, this.activity.getPackageName());
    }

    /**
     * The DialogHolder argument is ignored.
     */
    public RateAppClickListener(DialogHolder dialogHolder, h activity) {
        this.activity = activity;
    }
}
