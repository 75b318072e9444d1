package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.WindowManager;

/**
 * The app's own helpers for settings, the screen, the network and the store.
 */
public class AppUtils {

    /**
     * Reads a boolean stored with putBoolean in the default preferences; defaultValue when unset.
     */
    public static boolean getBooleanPreference(Context context, String key, Boolean defaultValue) {
        // defaultValue is unboxed for getBoolean, so it must not be null. An unset key returns it;
        // a stored value always wins.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * The flag holds only while this activity's window is shown, and stays until something clears
     * it.
     */
    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * True when a network is connected; ads are requested only then.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null with no active network, which counts as offline here.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Opens the store page of the given package, the link that the home screen shares.
     */
    public static void openStorePage(Activity activity, String packageName) {
        // Package names hold only letters, digits, underscores and dots, so the id needs no
        // encoding. startActivity throws if nothing can view the link.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
}
