/*
 * Tests the two tables of Database, favourites and recent videos, through their insert, check,
 * read, remove and clear calls. Each row holds an id, a path, an image and a title, and the tests
 * show which of these each check matches.
 */
package com.MilaVo.videoapp.rajbhagadhavi.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.MilaVo.videoapp.rajbhagadhavi.model.DBVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private final Database database = new Database(RuntimeEnvironment.getApplication());

    @Test
    public void favouritesAreFoundByPathAndRemovedOneAtATime() {
        database.InserLikedVideo("id1", "path1", "image1", "title1");
        // The same favourite is inserted twice, and both rows are kept.
        database.InserLikedVideo("id1", "path1", "image1", "title1");
        database.InserLikedVideo("id2", "path2", "image2", "title2");
        assertTrue(database.CheckLikedVideo("path1"));
        // CheckLikedVideo matches the path, not the id.
        assertFalse(database.CheckLikedVideo("id1"));

        database.onRemoveFavourite("path1");
        // Removing a path that no row has changes nothing.
        database.onRemoveFavourite("missing");
        List<DBVideo> rows = database.onGetLikeVideoData();
        // Three rows less one removal leaves 2, one copy of path1 and then path2, in insertion
        // order.
        assertEquals(2, rows.size());
        assertEquals("path1", rows.get(0).getVideoPath());
        assertEquals("path2", rows.get(1).getVideoPath());
        database.onRemoveFavourite("path1");
        assertFalse(database.CheckLikedVideo("path1"));
        assertTrue(database.CheckLikedVideo("path2"));
    }

    @Test
    public void recentIsCheckedByIdAndRowsReadBackWhole() {
        // CheckRecentVideo returns true while no row has the given id and false once one has;
        // path1 is not an id here, so it gives true.
        assertTrue(database.CheckRecentVideo("id1"));
        database.InserRecentVideo("id1", "path1", "image1", "title1");
        assertFalse(database.CheckRecentVideo("id1"));
        assertTrue(database.CheckRecentVideo("path1"));

        DBVideo row = database.onGetRecentVideo().get(0);
        // The generated key is read back along with the four stored values.
        assertNotNull(row.getID());
        assertEquals("id1", row.getVideoID());
        assertEquals("path1", row.getVideoPath());
        assertEquals("image1", row.getImagePath());
        assertEquals("title1", row.getVideoTitle());
    }

    @Test
    public void eachClearEmptiesOnlyItsOwnTable() {
        database.InserLikedVideo("id1", "path1", "image1", "title1");
        database.InserRecentVideo("id2", "path2", "image2", "title2");
        // Clearing recent must leave the favourites intact, and clearing favourites below must
        // leave recent intact.
        database.onClearRecent();
        assertEquals(0, database.onGetRecentVideo().size());
        assertEquals(1, database.onGetLikeVideoData().size());

        database.InserRecentVideo("id2", "path2", "image2", "title2");
        database.onClearFavourit();
        assertEquals(0, database.onGetLikeVideoData().size());
        assertEquals(1, database.onGetRecentVideo().size());
    }
}
