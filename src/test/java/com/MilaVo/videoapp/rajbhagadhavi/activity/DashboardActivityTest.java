/*
 * Taps each dashboard button in turn and checks the screen it starts, the "position" extra it
 * carries, and that the started screen builds from that intent with a back control.
 */
package com.MilaVo.videoapp.rajbhagadhavi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.MilaVo.videoapp.rajbhagadhavi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Test
    public void eachControlOpensItsScreen() {
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The three arrays line up by index: control, expected screen and expected position.
        int[] controls = {R.id.btn_videos, R.id.btn_dayro, R.id.btn_garba, R.id.btn_favourite, R.id.btn_recent};
        Class<?>[] screens = {MainActivity.class, ExtraActivity.class, ExtraActivity.class,
                FavActivity.class, LstseenActivity.class};
        // A 0 here means the extra is absent, since getIntExtra then returns its default of 0.
        int[] positions = {0, 2, 3, 0, 0};
        for (int i = 0; i < controls.length; i++) {
            dashboard.findViewById(controls[i]).performClick();
            // Taking the intent off the queue keeps the next pass of the loop from seeing this
            // one.
            Intent intent = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(positions[i], intent.getIntExtra("position", 0));
            // Building the target screen with the real intent shows that it accepts the extra it
            // was given.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            assertNotNull(screen.findViewById(R.id.lout_back));
        }
    }
}
