package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.evlatro.GameActivity;
import com.google.android.gms.ads.AdListener;

/**
 * Puts the game's loaded banner into its ad area; hides the area when the load fails.
 */
public class BannerAdListener extends AdListener {
    public final GameActivity gameActivity;
    public final LinearLayout adLayout;

    public BannerAdListener(GameActivity activity, LinearLayout layout) {
        this.gameActivity = activity;
        this.adLayout = layout;
    }

    @Override
    public void onAdLoaded() {
        // This runs on every load, and adding a view that already has a parent throws. So the
        // banner is added only once.
        if (gameActivity.bannerAd.getParent() == null) {
            adLayout.addView(gameActivity.bannerAd);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Nothing here makes the area visible again.
        adLayout.setVisibility(View.GONE);
    }
}
