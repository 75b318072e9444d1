/*
 * Ad callback for the category screen that moves the activity's adView into the given layout once
 * loaded, or collapses that layout with GONE when loading fails.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.evlatro.CategoryActivity;
import com.google.android.gms.ads.AdListener;

/**
 * Puts the loaded banner into the ad area; hides the area when the load fails.
 */
public class CategoryAdListener extends AdListener {
    public final CategoryActivity categoryActivity;
    public final LinearLayout adLayout;

    public CategoryAdListener(CategoryActivity activity, LinearLayout layout) {
        this.categoryActivity = activity;
        this.adLayout = layout;
    }

    @Override
    public void onAdLoaded() {
        // Skipped when the view already has a parent, since adding it again on a later load would
        // throw.
        if (categoryActivity.adView.getParent() == null) {
            adLayout.addView(categoryActivity.adView);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        adLayout.setVisibility(View.GONE);
    }
}
