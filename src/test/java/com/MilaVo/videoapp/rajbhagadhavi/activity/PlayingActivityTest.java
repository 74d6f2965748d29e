/*
 * Tests PlayingActivity, which reads the video id, title and duration from the "URL", "title" and
 * "duration" extras. The screen records each video it plays in the recent table only once. It
 * shows UtilsConstant.globalArrayList as a list whose rows switch the video and toggle favourites,
 * and it clears that list on back. The helpers read the id the player view was given and the title
 * on screen.
 */
package com.MilaVo.videoapp.rajbhagadhavi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.MilaVo.videoapp.rajbhagadhavi.R;
import com.MilaVo.videoapp.rajbhagadhavi.Screens;
import com.MilaVo.videoapp.rajbhagadhavi.database.Database;
import com.MilaVo.videoapp.rajbhagadhavi.model.DBVideo;
import com.MilaVo.videoapp.rajbhagadhavi.model.Video;
import com.MilaVo.videoapp.rajbhagadhavi.utils.UtilsConstant;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayingActivityTest {

    @Test
    public void playsTheVideoAndRecordsItOnce() {
        PlayingActivity player = open("garbaVideo9", "Garba 9", "4:10");
        assertEquals("garbaVideo9", playing(player));
        assertEquals("Garba 9", title(player));
        // Opening the same video a second time must not add a second recent row.
        open("garbaVideo9", "Garba 9", "4:10");

        List<DBVideo> recent = new Database(player).onGetRecentVideo();
        assertEquals(1, recent.size());
        assertEquals("garbaVideo9", recent.get(0).getVideoID());
        // The video id is stored as both id and path, and the duration goes in the image column.
        assertEquals("garbaVideo9", recent.get(0).getVideoPath());
        assertEquals("4:10", recent.get(0).getImagePath());
        assertEquals("Garba 9", recent.get(0).getVideoTitle());
    }

    @Test
    public void listSwitchesTheVideoTogglesFavouritesAndBackClearsIt() {
        // The list must be published before the screen is built, since the screen reads it at
        // creation.
        UtilsConstant.globalArrayList = UtilsConstant.getDayroSongList();
        Video first = UtilsConstant.globalArrayList.get(0);
        Video second = UtilsConstant.globalArrayList.get(1);
        PlayingActivity player = open(first.getVideoId(), first.getTitle(), first.getDescription());
        RecyclerView list = player.findViewById(R.id.recycler_sub_video);
        assertEquals(UtilsConstant.globalArrayList.size(), list.getAdapter().getItemCount());
        // Each row shows the video's title, with its description as the duration.
        assertEquals(second.getTitle(), ((TextView) Screens.row(list, 1).findViewById(R.id.txt_title)).getText().toString());
        assertEquals(second.getDescription(), ((TextView) Screens.row(list, 1).findViewById(R.id.txt_duration)).getText().toString());

        Screens.tap(list, 1);
        // Tapping the same row twice switches to that video and records it once, so the table ends
        // with two rows: the opened video, then this one.
        Screens.tap(list, 1);
        assertEquals(second.getTitle(), title(player));
        assertEquals(second.getVideoId(), playing(player));
        ArrayList<DBVideo> recent = new Database(player).onGetRecentVideo();
        assertEquals(2, recent.size());
        assertEquals(second.getVideoId(), recent.get(1).getVideoID());
        assertEquals(second.getDescription(), recent.get(1).getImagePath());

        Database database = new Database(player);
        Screens.tapHeart(list, 1);
        // The heart stores the favourite under the video id, which is checked through the path
        // column.
        assertTrue(database.CheckLikedVideo(second.getVideoId()));
        assertEquals(R.drawable.ic_icon_favourite, Screens.heart(list, 1));
        Screens.tapHeart(list, 1);
        assertFalse(database.CheckLikedVideo(second.getVideoId()));
        assertEquals(R.drawable.ic_icon_unfv, Screens.heart(list, 1));

        // Back empties the shared list as well as finishing the screen.
        player.onBackPressed();
        assertTrue(UtilsConstant.globalArrayList.isEmpty());
        assertTrue(player.isFinishing());
    }

    private static PlayingActivity open(String url, String title, String duration) {
        Intent intent = new Intent().putExtra("URL", url).putExtra("title", title).putExtra("duration", duration);
        return Robolectric.buildActivity(PlayingActivity.class, intent).setup().get();
    }

    private static String playing(PlayingActivity player) {
        return ((YouTubePlayerView) player.findViewById(R.id.youtube_playerview)).getVideoId();
    }

    private static String title(PlayingActivity player) {
        return ((TextView) player.findViewById(R.id.txt_title)).getText().toString();
    }
}
