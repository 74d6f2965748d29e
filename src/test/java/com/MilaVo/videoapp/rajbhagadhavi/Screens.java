/*
 * Helpers shared by the screen tests, all run on Robolectric's paused main looper. idle advances
 * that looper so posted delays fire. row, tap, tapHeart and heart first lay out a RecyclerView so
 * that its rows exist before they are touched. chooseFirstMenuItem reaches a popup through the
 * newest window, and the two assert helpers check the ad step and the intent that starts
 * PlayingActivity.
 */
package com.MilaVo.videoapp.rajbhagadhavi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.MilaVo.videoapp.rajbhagadhavi.activity.PlayingActivity;
import com.MilaVo.videoapp.rajbhagadhavi.utils.Preference;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * What the screens' tests share: taps on grid rows, the timers and the player's start.
 */
public class Screens {

    public static void idle(long millis) {
        // Runs each task due within the given span, so a call with 0 runs only what is already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static View row(RecyclerView grid, int position) {
        // A RecyclerView that was never measured and laid out has no view holders, so
        // findViewHolderForAdapterPosition would return null; a layout 5000 pixels tall gives room
        // for the rows the tests reach.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 5000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void tap(RecyclerView grid, int position) {
        row(grid, position).performClick();
    }

    public static void tapHeart(RecyclerView grid, int position) {
        row(grid, position).findViewById(R.id.lout_fav).performClick();
    }

    public static int heart(RecyclerView grid, int position) {
        ImageView heart = row(grid, position).findViewById(R.id.img_fav);
        // The resource id the drawable was created from tells which heart icon the row shows.
        return shadowOf(heart.getDrawable()).getCreatedFromResId();
    }

    // Taps the control that opens a popup menu, then the menu's first item.
    public static void chooseFirstMenuItem(Activity screen, int control) {
        screen.findViewById(control).performClick();
        // Lets the click's posted work run so the popup window is attached before it is looked up.
        idle(0);
        String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
        // The last root name belongs to the newest window, which is the popup just opened.
        View popup = WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]);
        ListView items = firstListView(popup);
        items.performItemClick(items.getChildAt(0), 0, 0);
    }

    private static ListView firstListView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // The loop condition re-checks the type, so a leaf view skips the loop and the search
        // returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = firstListView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // The third tap: "Show Ads..." with the count back at 0, the player only after 1.5 s.
    public static void assertAdShown(Activity screen) {
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Show Ads...", shadowOf(dialog).getMessage().toString());
        // The tap that shows the ad resets the stored tap count to 0.
        assertEquals(0, Preference.getAds(screen));
        // No screen may start while the dialog is up.
        assertNull(shadowOf(screen).getNextStartedActivity());
        idle(1600);
        assertFalse(dialog.isShowing());
    }

    public static void assertPlayerStarted(Activity screen, String url, String title, String duration) {
        // getNextStartedActivity removes the intent it returns, so a later call sees the following
        // start.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("URL"));
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(duration, intent.getStringExtra("duration"));
    }
}
