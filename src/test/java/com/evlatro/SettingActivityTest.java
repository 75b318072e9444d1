/*
 * Starts SettingActivity through Robolectric's full lifecycle and checks that the manifest
 * declares it and that its content frame holds exactly one root view.
 */
package com.evlatro;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void settingsScreenIsRegisteredAndOpensItsLayout() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // This throws NameNotFoundException, which fails the test, when the manifest lacks the
        // activity.
        settings.getPackageManager().getActivityInfo(settings.getComponentName(), 0);
        assertEquals(1, ((ViewGroup) settings.findViewById(android.R.id.content)).getChildCount());
    }
}
