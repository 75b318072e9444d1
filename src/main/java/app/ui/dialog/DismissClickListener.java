package app.ui.dialog;

import a.b.k.g;

import android.content.DialogInterface;

/**
 * Closes the dialog it was built with, not the one passed to onClick.
 */
public class DismissClickListener implements DialogInterface.OnClickListener {
    public final g dialog;

    /**
     * The RateDialog argument is ignored; only the dialog is kept.
     */
    public DismissClickListener(RateDialog rateDialog, g dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.dialog.dismiss();
    }
}
