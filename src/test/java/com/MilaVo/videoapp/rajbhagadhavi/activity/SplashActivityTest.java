/*
 * Tests the app's entry point. When online, SplashActivity sets up the interstitial ad, opens the
 * dashboard after a delay shorter than 1.6 s and finishes itself. When offline it shows a dialog
 * that cannot be cancelled: yes runs the check again and no closes the dialog. Network state comes
 * from Robolectric's ConnectivityManager shadow, and the ad is read from AdManager's private
 * static field through reflection.
 */
package com.MilaVo.videoapp.rajbhagadhavi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.MilaVo.videoapp.rajbhagadhavi.R;
import com.MilaVo.videoapp.rajbhagadhavi.Screens;
import com.MilaVo.videoapp.rajbhagadhavi.utils.AdManager;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    // The app's start: the manifest's launcher, run until the dashboard opens.
    @Test
    public void launcherSetsUpAdsAndOpensDashboardAfterTimer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // Kept to prove that building the splash screen replaces the ad object.
        InterstitialAd before = interstitial();

        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        assertNotSame(before, interstitial());
        // The new ad must use the ad unit id from the google_inter string.
        assertEquals(context.getString(R.string.google_inter), interstitial().getAdUnitId());
        // Nothing starts before the timer runs out.
        assertNull(shadowOf(splash).getNextStartedActivity());
        Screens.idle(1600);
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineDialogRetriesUntilNetworkIsBack() {
        setConnected(false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());

        // Pressing yes while still offline closes the dialog and starts nothing, even after the
        // delay.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(1600);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The test shows the same dialog again so it can press yes once the network is back.
        dialog.show();
        setConnected(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dashboard starts only after the delay, not on the tap itself.
        assertNull(shadowOf(splash).getNextStartedActivity());
        Screens.idle(1600);
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineDialogNoCloses() {
        setConnected(false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle(1600);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private static InterstitialAd interstitial() throws Exception {
        // The field is private, so reflection opens it, and get(null) reads it as a static field.
        Field field = AdManager.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(null);
    }

    private static void setConnected(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen see no connection; otherwise a connected Wi-Fi
        // network is reported.
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }
}
