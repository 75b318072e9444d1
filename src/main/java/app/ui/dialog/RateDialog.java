package app.ui.dialog;

import a.b.k.g;
import a.b.k.h;
import a.b.k.r;

import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

/**
 * Builds and shows a two-button rating prompt; any failure while building it is only logged.
 */
public class RateDialog {

    public void showRateDialog(h activity, String packageName) {
        try {
            final g dialog = new g.a_2(new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar)).a();
            dialog.setTitle("RATE");
            // The message is set on the controller field and, if the view already exists, on its
            // TextView, so the text shows whether or not the view was created yet.
            dialog.d.f = "Would you like to give rate this app?";
            AlertController alertController = dialog.d;
            TextView textView = alertController.F;
            if (textView != null) {
                textView.setText("Would you like to give rate this app?");
            }
            // -1 is the positive button; it passes the given package name to r.a.
            dialog.d(-1, "OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    r.a(activity, packageName);
                }
            });
            // -2 is the negative button and only closes the dialog.
            dialog.d(-2, "CANCEL", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
