/*
 * Ad callback for the home screen that places the activity's adView into the placeholder frame
 * once loaded. On failure the frame keeps its space and shows a promo image as its background
 * instead.
 */
package app.ui;

import android.widget.FrameLayout;

import com.evlatro.DashboardActivity;
import com.google.android.gms.ads.AdListener;
import com.mishree.app.picturematch.R;

/**
 * Puts the loaded banner into the placeholder; shows the promo image when the load fails.
 */
public class DashboardAdListener extends AdListener {
    public final DashboardActivity dashboardActivity;
    public final FrameLayout placeholder;

    public DashboardAdListener(DashboardActivity activity, FrameLayout frameLayout) {
        this.dashboardActivity = activity;
        this.placeholder = frameLayout;
    }

    @Override
    public void onAdLoaded() {
        // Guards against a later load adding a view that already has a parent, which would throw.
        if (dashboardActivity.adView.getParent() == null) {
            placeholder.addView(dashboardActivity.adView);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        placeholder.setBackgroundResource(R.drawable.promo_banner);
    }
}
