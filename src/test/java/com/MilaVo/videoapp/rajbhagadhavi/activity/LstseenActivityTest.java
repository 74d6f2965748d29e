/*
 * Runs the shared checks of FavActivityTest on LstseenActivity, with rows put into the recent
 * table. It adds one test of its own for the heart: there the heart only toggles the favourites
 * table, and the recent row stays in the grid.
 */
package com.MilaVo.videoapp.rajbhagadhavi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.MilaVo.videoapp.rajbhagadhavi.R;
import com.MilaVo.videoapp.rajbhagadhavi.Screens;
import com.MilaVo.videoapp.rajbhagadhavi.database.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LstseenActivityTest {

    private final Database database = new Database(RuntimeEnvironment.getApplication());

    @Test
    public void listsRecentAndPlaysWithAnAdEveryThirdTap() {
        database.InserRecentVideo("dayroVideo1", "dayroVideo1", "12:40", "Dayro 1");
        database.InserRecentVideo("garbaVideo2", "garbaVideo2", "8:02", "Garba 2");
        FavActivityTest.assertListsAndPlays(LstseenActivity.class);
    }

    @Test
    public void heartTogglesTheFavouriteAndTheRowStays() {
        database.InserRecentVideo("garbaVideo2", "garbaVideo2", "8:02", "Garba 2");
        RecyclerView grid = FavActivityTest.grid(FavActivityTest.open(LstseenActivity.class));
        Screens.tapHeart(grid, 0);
        assertTrue(database.CheckLikedVideo("garbaVideo2"));
        // The liked row copies the recent row's image column, which holds the duration.
        assertEquals("8:02", database.onGetLikeVideoData().get(0).getImagePath());
        assertEquals(R.drawable.ic_icon_favourite, Screens.heart(grid, 0));
        Screens.tapHeart(grid, 0);
        assertFalse(database.CheckLikedVideo("garbaVideo2"));
        assertEquals(R.drawable.ic_icon_unfv, Screens.heart(grid, 0));
        // The heart leaves the recent list as it was, with its one row.
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void menuClearsAllAfterYesOnly() {
        database.InserRecentVideo("garbaVideo2", "garbaVideo2", "8:02", "Garba 2");
        // The supplier reads the recent table, so the clear is checked where this screen keeps its
        // rows.
        FavActivityTest.assertMenuClearsAfterYesOnly(LstseenActivity.class, database::onGetRecentVideo);
    }

    @Test
    public void emptyShowsTheTextAndMenuOnlyToasts() {
        FavActivityTest.assertEmptyShowsTheTextAndMenuOnlyToasts(LstseenActivity.class);
    }
}
