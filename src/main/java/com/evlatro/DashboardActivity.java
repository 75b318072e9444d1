/*
 * Runs the start screen. It offers start, rate, share, more-apps and disclaimer actions, a banner
 * ad, and a rate prompt on back. onCreate binds five views to one shared click listener, keeps the
 * screen on and builds the banner. The banner loads only with a network connection; otherwise a
 * promo image becomes the placeholder background. The listener compares the clicked view with the
 * stored fields and shows a dialog or starts an activity for each. Back never finishes directly;
 * the activity closes only through the No button of the prompt.
 */
package com.evlatro;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.AppUtils;
import app.ui.BaseActivity;
import app.ui.DashboardAdListener;

import app.ui.dialog.DialogHolder;
import app.ui.dialog.DismissClickListener;
import app.ui.dialog.FinishActivityClickListener;
import app.ui.dialog.MoreAppsClickListener;
import app.ui.dialog.NoOpClickListener;
import app.ui.dialog.RateAppClickListener;
import app.ui.dialog.RateDialog;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.mishree.app.picturematch.R;

public class DashboardActivity extends BaseActivity {
    public FrameLayout shareLayout, startLayout, moreLayout;
    public TextView rateText, disclaimerText;
    public AdView adView;

    /**
     * super.onBackPressed is never called. Yes passes this package name to AppUtils.openStorePage
     * without finishing. No finishes the activity. Closing the dialog any other way leaves the
     * activity open.
     */
    @Override
    public void onBackPressed() {
        // The flag is always true here, so the No button always finishes the activity.
        Boolean shouldFinish = Boolean.valueOf(true);
        try {
            AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar)).create();
            dialog.setTitle("Rate");
            dialog.setMessage("Would you like to give rate this app before exit?");

            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new RateAppClickListener(dialogHolder, this));
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new FinishActivityClickListener(dialogHolder, shouldFinish, this));
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        shareLayout = findViewById(R.id.frm_share);
        startLayout = findViewById(R.id.frm_Start);
        moreLayout = findViewById(R.id.txt_more);
        rateText = findViewById(R.id.txt_rate);
        disclaimerText = findViewById(R.id.txt_disclaimer);

        // clickListener and dialogHolder are field initializers, so both exist before onCreate
        // runs.
        shareLayout.setOnClickListener(clickListener);
        startLayout.setOnClickListener(clickListener);
        rateText.setOnClickListener(clickListener);
        moreLayout.setOnClickListener(clickListener);
        disclaimerText.setOnClickListener(clickListener);

        try {
            AppUtils.keepScreenOn(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a missing resource is caught; other exceptions from the ad setup leave onCreate.
        try {
            FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
            adView = new AdView(this);
            adView.setAdUnitId(getResources().
                    getString(R.string.banner_ad_unit_id));
            // -1 width with a 250 height; the banner is requested only with a network connected.
            adView.setAdSize(new AdSize(-1, 250));

            if (AppUtils.isNetworkConnected(this)){
                adView.loadAd(getAdRequest());
            }else {
                // Without a network, no ad is requested and the placeholder keeps showing a local
                // promo image rather than being hidden.
                frameLayout.setBackgroundResource(R.drawable.promo_banner);
            }

            // The listener receives the placeholder frame as well as the activity.
            adView.setAdListener(new DashboardAdListener(this, frameLayout));
        }catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each branch compares the clicked view by identity with one stored field, using separate if
     * statements.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View view) {
            if (view == startLayout) {
                try {
                    startActivity(new Intent(DashboardActivity.this, CategoryActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // RateDialog's OK button passes this package name to AppUtils.openStorePage.
            if (view == rateText) {
                DashboardActivity dashboardActivity = DashboardActivity.this;
                new RateDialog().showRateDialog(dashboardActivity, dashboardActivity.getPackageName());
            }
            if (view == shareLayout) {
                DashboardActivity dashboardActivity = DashboardActivity.this;
                try {
                    // The shared text is the store details address, with this app's package name
                    // appended as the id parameter.
                    String str = "https://play.google.com/store/apps/details?id=" + dashboardActivity.getPackageName();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "Download App:");
                    intent.putExtra("android.intent.extra.TEXT", str);
                    // The chooser lets the user pick a target app. A missing handler is swallowed
                    // silently, while the other actions print the trace.
                    dashboardActivity.startActivity(Intent.createChooser(intent, "Share App link via:"));
                } catch (ActivityNotFoundException e) {
                }
            }
            if (view == moreLayout) {
                // This RateDialog instance is only handed to the two listener constructors, and
                // DismissClickListener does not keep it.
                RateDialog rateDialog = new RateDialog();
                DashboardActivity activity = DashboardActivity.this;
                try {
                    AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar)).create();
                    dialog.setTitle("More Apps");
                    dialog.setMessage("Check out our more apps in play store?");
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new MoreAppsClickListener(rateDialog, activity));
                    // CANCEL dismisses through DismissClickListener, which holds this same dialog.
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", new DismissClickListener(rateDialog, dialog));
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (view == disclaimerText) {
                // The disclaimer builds its own DialogHolder rather than using the field.
                DialogHolder dialogHolder = new DialogHolder();
                AppCompatActivity activity = DashboardActivity.this;
                String title = activity.getResources().getString(R.string.DISCLAIMER);
                String body = DashboardActivity.this.getString(R.string.Disclaimer_msg);
                try {
                    AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar)).create();
                    dialog.setTitle(title);
                    dialog.setMessage(body);
                    // OK does nothing itself, so the button's own dismissal closes the dialog.
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new NoOpClickListener(dialogHolder));
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * This shared holder is passed to both listeners of the back-press dialog.
     */
    public DialogHolder dialogHolder = new DialogHolder();

    @Override
    public void onDestroy() {
        // The null check covers an onCreate that ended before the banner was created.
        try {
            if (adView != null) {
                adView.destroy();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            if (adView != null) {
                adView.pause();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // super resumes before the banner, mirroring the pause order.
        super.onResume();
        try {
            if (adView != null) {
                adView.resume();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
