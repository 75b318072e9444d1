package app.ui.dialog;

import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.AppUtils;

/**
 * Builds and shows a two-button rating prompt; any failure while building it is only logged.
 */
public class RateDialog {

    public void showRateDialog(AppCompatActivity activity, String packageName) {
        try {
            final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar)).create();
            dialog.setTitle("RATE");
            // setMessage shows the text whether or not the dialog's view was created yet.
            dialog.setMessage("Would you like to give rate this app?");
            // The positive button opens the store page of the given package.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    AppUtils.openStorePage(activity, packageName);
                }
            });
            // The negative button only closes the dialog.
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", new DialogInterface.OnClickListener() {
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
