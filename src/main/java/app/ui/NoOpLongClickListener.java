/*
 * Consumes every long click by returning true and does nothing else. The constructor ignores its
 * activity argument.
 */
package app.ui;

import android.view.View;

import com.evlatro.GameActivity;

public class NoOpLongClickListener implements View.OnLongClickListener {
    public NoOpLongClickListener(GameActivity gameActivity) {
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
