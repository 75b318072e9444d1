package app.ui.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens the store's page of the maker's apps when its button is pressed.
 */
public class MoreAppsClickListener implements DialogInterface.OnClickListener {
    /**
     * The activity starts the store page, since a dialog cannot start one itself.
     */
    public final AppCompatActivity activity;

    /**
     * The RateDialog argument is ignored.
     */
    public MoreAppsClickListener(RateDialog rateDialog, AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * which is not read, so every button this is set on opens the page. It belongs on the positive
     * button only, and throws if nothing can view the link.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The maker's name as the app's package gives it.
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=mishree")));
    }
}
