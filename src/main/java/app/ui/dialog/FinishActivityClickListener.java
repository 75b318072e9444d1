/*
 * Finishes the given activity on a button click when its flag is true. Any exception is printed,
 * not propagated.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

public class FinishActivityClickListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;
    public final Boolean shouldFinish;

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        try {
            // booleanValue unboxes the flag, so a null flag throws here and is caught below, and
            // the activity stays open.
            if (this.shouldFinish.booleanValue()) {
                this.activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FinishActivityClickListener(DialogHolder dialogHolder, Boolean shouldFinish, AppCompatActivity activity) {
        this.shouldFinish = shouldFinish;
        this.activity = activity;
    }
}
