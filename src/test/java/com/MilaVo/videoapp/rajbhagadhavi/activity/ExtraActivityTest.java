/*
 * Checks ExtraActivity against the fixed lists of UtilsConstant. It tests which list the
 * "position" extra picks, how a row's heart adds and removes a favourite, and how row taps start
 * the player with an ad on every third tap. Each test builds a fresh screen through open and
 * reaches its list through grid.
 */
package com.MilaVo.videoapp.rajbhagadhavi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.MilaVo.videoapp.rajbhagadhavi.R;
import com.MilaVo.videoapp.rajbhagadhavi.Screens;
import com.MilaVo.videoapp.rajbhagadhavi.database.Database;
import com.MilaVo.videoapp.rajbhagadhavi.model.Video;
import com.MilaVo.videoapp.rajbhagadhavi.utils.Preference;
import com.MilaVo.videoapp.rajbhagadhavi.utils.UtilsConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExtraActivityTest {

    @Test
    public void positionPicksTheCollection() {
        assertEquals(UtilsConstant.getDayroSongList().size(), grid(open(2)).getAdapter().getItemCount());
        assertEquals(UtilsConstant.getGarbaSongList().size(), grid(open(3)).getAdapter().getItemCount());
        // Any position other than 2 or 3, and no extra at all, leave the grid empty.
        assertEquals(0, grid(open(1)).getAdapter().getItemCount());
        Activity none = Robolectric.buildActivity(ExtraActivity.class).setup().get();
        assertEquals(0, grid(none).getAdapter().getItemCount());
    }

    @Test
    public void heartTogglesTheFavourite() {
        RecyclerView grid = grid(open(3));
        String id = UtilsConstant.getGarbaSongList().get(1).getVideoId();
        Database database = new Database(grid.getContext());

        Screens.tapHeart(grid, 1);
        // The favourite is looked up by the video id, which CheckLikedVideo matches against the
        // path column, so the screen stores the id there.
        assertTrue(database.CheckLikedVideo(id));
        assertEquals(R.drawable.ic_icon_favourite, Screens.heart(grid, 1));
        // A second tap on the same heart removes the favourite again.
        Screens.tapHeart(grid, 1);
        assertFalse(database.CheckLikedVideo(id));
        assertEquals(R.drawable.ic_icon_unfv, Screens.heart(grid, 1));
    }

    @Test
    public void tapsPlayWithAnAdEveryThirdAndBackFinishes() {
        Activity extra = open(2);
        List<Video> songs = UtilsConstant.getDayroSongList();
        // This first tap starts the player at once, with extras taken from the row's id, title and
        // description.
        Screens.tap(grid(extra), 2);
        assertPlayerStarted(extra, songs.get(2));
        // With the stored count at 2, the next tap is the third and goes through the ad first.
        Preference.setAds(extra, 2);
        Screens.tap(grid(extra), 0);
        Screens.assertAdShown(extra);
        assertPlayerStarted(extra, songs.get(0));

        extra.findViewById(R.id.lout_back).performClick();
        assertTrue(extra.isFinishing());
    }

    private static void assertPlayerStarted(Activity extra, Video video) {
        Screens.assertPlayerStarted(extra, video.getVideoId(), video.getTitle(), video.getDescription());
    }

    private static Activity open(int position) {
        return Robolectric.buildActivity(ExtraActivity.class,
                new Intent().putExtra("position", position)).setup().get();
    }

    private static RecyclerView grid(Activity extra) {
        return extra.findViewById(R.id.recyclerview_more);
    }
}
