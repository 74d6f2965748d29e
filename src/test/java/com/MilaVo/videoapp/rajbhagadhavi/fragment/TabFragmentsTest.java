/*
 * Robolectric tests that launch MainActivity and tap its two song grids (the dayro and garba
 * RecyclerViews) through the Screens helpers. They check that each grid shows every song from its
 * UtilsConstant list and that a tap starts the player with the tapped video. They check that the
 * tap count is shared across both grids, so the third and sixth taps show the ad before the
 * player. They also check that destroying the activity during the ad wait starts no player.
 */
package com.MilaVo.videoapp.rajbhagadhavi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.MilaVo.videoapp.rajbhagadhavi.R;
import com.MilaVo.videoapp.rajbhagadhavi.Screens;
import com.MilaVo.videoapp.rajbhagadhavi.activity.MainActivity;
import com.MilaVo.videoapp.rajbhagadhavi.model.Video;
import com.MilaVo.videoapp.rajbhagadhavi.utils.Preference;
import com.MilaVo.videoapp.rajbhagadhavi.utils.UtilsConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabFragmentsTest {

    @Test
    public void eachGridListsItsSongsAndTapsStartThePlayer() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView aarti = main.findViewById(R.id.recyclerview_dayro);
        RecyclerView garba = main.findViewById(R.id.recyclerview_garba);
        assertEquals(UtilsConstant.getDayroSongList().size(), aarti.getAdapter().getItemCount());
        assertEquals(UtilsConstant.getGarbaSongList().size(), garba.getAdapter().getItemCount());

        // Positions 1 and 2 are used rather than 0, so a player started for the first item would
        // fail the check.
        Screens.tap(aarti, 1);
        assertPlayerStarted(main, UtilsConstant.getDayroSongList(), 1);
        Screens.tap(garba, 2);
        assertPlayerStarted(main, UtilsConstant.getGarbaSongList(), 2);
    }

    @Test
    public void everyThirdTapAcrossBothTabsShowsTheAdFirst() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView aarti = main.findViewById(R.id.recyclerview_dayro);
        RecyclerView garba = main.findViewById(R.id.recyclerview_garba);

        Screens.tap(aarti, 0);
        Screens.tap(garba, 0);
        // Drops the players started by the first two taps, so the assertions see only what the
        // third tap launches.
        shadowOf(main).clearNextStartedActivities();
        Screens.tap(aarti, 3);
        assertAdThenPlayer(main, UtilsConstant.getDayroSongList(), 3);

        // A second round from the other grid: taps four and five are plain, and the sixth again
        // shows the ad.
        Screens.tap(garba, 0);
        Screens.tap(aarti, 0);
        shadowOf(main).clearNextStartedActivities();
        Screens.tap(garba, 1);
        assertAdThenPlayer(main, UtilsConstant.getGarbaSongList(), 1);
    }

    @Test
    public void leavingDuringTheAdWaitStartsNoPlayer() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Activity main = controller.get();
        // The stored ads value is set to 2 before each tap, so both taps, one per grid, start from
        // the same state.
        Preference.setAds(main, 2);
        Screens.tap((RecyclerView) main.findViewById(R.id.recyclerview_dayro), 0);
        Preference.setAds(main, 2);
        Screens.tap((RecyclerView) main.findViewById(R.id.recyclerview_garba), 0);

        controller.pause().stop().destroy();
        // Advances 1600 ms after destroy, so any delayed start would already have run.
        Screens.idle(1600);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static void assertAdThenPlayer(Activity screen, List<Video> list, int position) {
        Screens.assertAdShown(screen);
        assertPlayerStarted(screen, list, position);
    }

    private static void assertPlayerStarted(Activity screen, List<Video> list, int position) {
        Video video = list.get(position);
        Screens.assertPlayerStarted(screen, video.getVideoId(), video.getTitle(), video.getDescription());
        // globalArrayList must now hold the tapped grid's whole list, in order, with the same id
        // at the tapped position.
        assertEquals(list.size(), UtilsConstant.globalArrayList.size());
        assertEquals(video.getVideoId(), UtilsConstant.globalArrayList.get(position).getVideoId());
    }
}
