/*
 * Does nothing on click, so the button's effect is only the dialog's own dismissal.
 */
package app.ui.dialog;

import android.content.DialogInterface;

public class NoOpClickListener implements DialogInterface.OnClickListener {
    public NoOpClickListener(DialogHolder dialogHolder) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
