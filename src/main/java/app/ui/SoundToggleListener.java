/*
 * Flips the stored game sound preference on each click, then asks the activity to refresh its
 * sound toggle.
 */
package app.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import app.ui.dialog.DialogFlags;

import com.evlatro.GameActivity;

public class SoundToggleListener implements View.OnClickListener {
    public final GameActivity gameActivity;

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor;
        boolean soundOn;
        // Store the opposite of the current sound setting
        if (AppUtils.getBooleanPreference(this.gameActivity, "KEY_GAME_SOUND", DialogFlags.defaultFlag)) {
            editor = PreferenceManager.getDefaultSharedPreferences(this.gameActivity).edit();
            soundOn = false;
        } else {
            editor = PreferenceManager.getDefaultSharedPreferences(this.gameActivity).edit();
            soundOn = true;
        }
        editor.putBoolean("KEY_GAME_SOUND", soundOn);
        // commit writes synchronously, so the new value is stored before refreshSoundToggle runs.
        editor.commit();
        GameActivity.refreshSoundToggle(this.gameActivity);
    }

    public SoundToggleListener(GameActivity activity) {
        this.gameActivity = activity;
    }
}
