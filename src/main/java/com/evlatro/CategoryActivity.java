/*
 * Shows the category buttons and a banner ad, and starts GameActivity with a level number and a
 * category prefix for the button pressed. onCreate binds the nine buttons to one shared listener,
 * keeps the screen on and builds the banner. The banner loads only when a network is connected;
 * otherwise its layout is hidden. The listener maps the clicked view id to a prefix and level and
 * sends both as intent extras. The pause, resume and destroy callbacks forward to the banner when
 * it exists.
 */
package com.evlatro;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ui.AppUtils;
import app.ui.BaseActivity;
import app.ui.CategoryAdListener;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.mishree.app.picturematch.R;

public class CategoryActivity extends BaseActivity {
    public Button birdButton, fruitButton, flowerButton, insectButton, animalButton, diamondButton, butterflyButton, christmasButton, fishButton;
    public AdView adView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        birdButton = findViewById(R.id.btn_bird);
        fruitButton = findViewById(R.id.btn_fruit);
        flowerButton = findViewById(R.id.btn_flower);
        insectButton = findViewById(R.id.btn_insect);
        animalButton = findViewById(R.id.btn_animal);
        diamondButton = findViewById(R.id.btn_diamond);
        butterflyButton = findViewById(R.id.btn_butterfly);
        christmasButton = findViewById(R.id.btn_christmas);
        fishButton = findViewById(R.id.btn_fish);

        // clickListener is a field initializer, so it is already set when onCreate runs, and all
        // nine buttons share this one instance.
        birdButton.setOnClickListener(clickListener);
        fruitButton.setOnClickListener(clickListener);
        flowerButton.setOnClickListener(clickListener);
        insectButton.setOnClickListener(clickListener);
        animalButton.setOnClickListener(clickListener);
        diamondButton.setOnClickListener(clickListener);
        butterflyButton.setOnClickListener(clickListener);
        christmasButton.setOnClickListener(clickListener);
        fishButton.setOnClickListener(clickListener);

        // A failure to keep the screen on is only logged and does not stop the ad setup below.
        try {
            AppUtils.keepScreenOn(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only Resources.NotFoundException is caught, as when the ad unit id string is missing;
        // other exceptions still leave onCreate.
        try {
            LinearLayout layout = findViewById(R.id.ad_layout);
            adView = new AdView(this);
            adView.setAdUnitId(getResources().
                    getString(R.string.banner_ad_unit_id));
            adView.setAdSize(AdSize.SMART_BANNER);

            // An ad is requested only when a network is connected; otherwise the ad area is hidden.
            if (AppUtils.isNetworkConnected(this)){
                adView.loadAd(getAdRequest());
            }else {
                layout.setVisibility(View.GONE);
            }
            // The listener is attached after loadAd has been called, and it also receives the ad
            // layout.
            adView.setAdListener(new CategoryAdListener(this, layout));
        }catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * An id matching no case keeps the defaults CATEGORY_ALL and level 0.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String category = "CATEGORY_ALL";
            int level = 0;
            switch (view.getId()) {
                case R.id.btn_bird:
                    category = "bird_";
                    level = 1;
                    break;

                case R.id.btn_fruit:
                    category = "fruit_";
                    level = 2;
                    break;

                case R.id.btn_flower:
                    category = "flower_";
                    level = 3;
                    break;

                case R.id.btn_insect:
                    category = "insect_";
                    level = 4;
                    break;

                // The animal button sends level 0, the same as an unmatched id, so only the
                // category string tells those two cases apart.
                case R.id.btn_animal:
                    category = "animal_";
                    level = 0;
                    break;

                case R.id.btn_diamond:
                    category = "diamond_";
                    level = 5;
                    break;

                case R.id.btn_butterfly:
                    category = "butterfly_";
                    level = 6;
                    break;

                // This prefix is christ_, which is shorter than the button's name.
                case R.id.btn_christmas:
                    category = "christ_";
                    level = 7;
                    break;

                case R.id.btn_fish:
                    category = "fish_";
                    level = 8;
                    break;
            }
            // For example, the fruit button starts GameActivity with extra_level 2 and
            // extra_category fruit_.
            Intent intent = new Intent(CategoryActivity.this, GameActivity.class);
            intent.putExtra("extra_level", level);
            intent.putExtra("extra_category", category);
            startActivity(intent);
        }
    };


    /**
     * The null check covers the case where onCreate ended before the banner was created.
     */
    @Override
    public void onDestroy() {
       try {
           if (adView != null){
               adView.destroy();
           }
       }catch (Exception e){
           e.printStackTrace();
       }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before the superclass pause runs.
        try {
            if (adView != null){
                adView.pause();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The order mirrors onPause: super resumes first, then the banner.
        super.onResume();
        try {
            if (adView != null){
                adView.resume();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
