/*
 * Shows the settings screen from the activity_setting layout and adds no behaviour of its own.
 */
package com.evlatro;

import android.os.Bundle;

import app.ui.BaseActivity;

import com.mishree.app.picturematch.R;

public class SettingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }
}
