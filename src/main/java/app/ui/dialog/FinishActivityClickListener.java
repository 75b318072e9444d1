package app.ui.dialog;

import a.b.k.h;

import android.content.DialogInterface;

/**
 * Finishes the activity on click only when shouldFinish is true.
 */
public class FinishActivityClickListener implements DialogInterface.OnClickListener {
    public final h activity;
    public final Boolean shouldFinish;

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        try {
            // Unboxing throws on a null shouldFinish; the catch below just logs that.
            if (this.shouldFinish.booleanValue()) {
                this.activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FinishActivityClickListener(DialogHolder dialogHolder, Boolean shouldFinish, h activity) {
        this.shouldFinish = shouldFinish;
        this.activity = activity;
    }
}
