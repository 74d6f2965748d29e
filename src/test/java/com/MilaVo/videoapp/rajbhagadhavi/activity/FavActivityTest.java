/*
 * Tests FavActivity and, through its package-private static helpers, the matching checks for the
 * recent screen. Both screens show their rows in recyclerview_recent, a no-file text when empty, a
 * menu whose first item clears the table after a confirmation, and a back control. The helpers
 * take the screen class so that each screen is checked against its own table. Rows are inserted
 * through Database before the screen is built, so the screen reads them at creation.
 */
package com.MilaVo.videoapp.rajbhagadhavi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.MilaVo.videoapp.rajbhagadhavi.R;
import com.MilaVo.videoapp.rajbhagadhavi.Screens;
import com.MilaVo.videoapp.rajbhagadhavi.database.Database;
import com.MilaVo.videoapp.rajbhagadhavi.model.DBVideo;
import com.MilaVo.videoapp.rajbhagadhavi.utils.Preference;
import com.MilaVo.videoapp.rajbhagadhavi.utils.UtilsConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Supplier;

// Also holds the checks that LstseenActivityTest runs on the recently watched screen.
@RunWith(RobolectricTestRunner.class)
public class FavActivityTest {

    /**
     * Built on the application context, the same database the screens open.
     */
    private final Database database = new Database(RuntimeEnvironment.getApplication());

    @Test
    public void listsFavouritesAndPlaysWithAnAdEveryThirdTap() {
        // InserLikedVideo takes id, path, image and title; here the id also serves as the path and
        // the image column holds the duration.
        database.InserLikedVideo("dayroVideo1", "dayroVideo1", "12:40", "Dayro 1");
        database.InserLikedVideo("garbaVideo2", "garbaVideo2", "8:02", "Garba 2");
        assertListsAndPlays(FavActivity.class);
    }

    @Test
    public void heartRemovesTheFavouriteFromDatabaseAndGrid() {
        database.InserLikedVideo("garbaVideo2", "garbaVideo2", "8:02", "Garba 2");
        Activity fav = open(FavActivity.class);
        Screens.tapHeart(grid(fav), 0);
        assertFalse(database.CheckLikedVideo("garbaVideo2"));
        // The favourites grid drops the row at once and shows the empty text.
        assertEquals(0, grid(fav).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fav.findViewById(R.id.txt_no_file).getVisibility());
    }

    @Test
    public void menuClearsAllAfterYesOnly() {
        database.InserLikedVideo("garbaVideo2", "garbaVideo2", "8:02", "Garba 2");
        assertMenuClearsAfterYesOnly(FavActivity.class, database::onGetLikeVideoData);
    }

    @Test
    public void emptyShowsTheTextAndMenuOnlyToasts() {
        assertEmptyShowsTheTextAndMenuOnlyToasts(FavActivity.class);
    }

    // Rows dayroVideo1 and garbaVideo2 are in the screen's table.
    static void assertListsAndPlays(Class<? extends Activity> screen) {
        Activity activity = open(screen);
        assertEquals(View.GONE, activity.findViewById(R.id.txt_no_file).getVisibility());
        // Rows come back in insertion order, so row 0 is Dayro 1 and row 1 is Garba 2.
        assertEquals(2, grid(activity).getAdapter().getItemCount());

        Screens.tap(grid(activity), 1);
        Screens.assertPlayerStarted(activity, "garbaVideo2", "Garba 2", "8:02");
        // Starting the player also publishes every row of the table as the list below it, with
        // each row's image column as its description.
        assertEquals(2, UtilsConstant.globalArrayList.size());
        assertEquals("dayroVideo1", UtilsConstant.globalArrayList.get(0).getVideoId());
        assertEquals("12:40", UtilsConstant.globalArrayList.get(0).getDescription());
        Preference.setAds(activity, 2);
        Screens.tap(grid(activity), 0);
        Screens.assertAdShown(activity);
        Screens.assertPlayerStarted(activity, "dayroVideo1", "Dayro 1", "12:40");
    }

    // One row is in the screen's table.
    static void assertMenuClearsAfterYesOnly(Class<? extends Activity> screen, Supplier<List<DBVideo>> rows) {
        Activity activity = open(screen);
        Screens.chooseFirstMenuItem(activity, R.id.lout_menu_item);
        // Cancelling must leave the row in place even after the clearing delay has passed.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        Screens.idle(1600);
        assertEquals(1, rows.get().size());
        assertEquals(1, grid(activity).getAdapter().getItemCount());

        Screens.chooseFirstMenuItem(activity, R.id.lout_menu_item);
        confirm(DialogInterface.BUTTON_POSITIVE);
        // Clearing is delayed: right after yes the row is still there, and it is gone after 1.6 s.
        assertEquals(1, rows.get().size());
        Screens.idle(1600);
        assertEquals(0, rows.get().size());
        assertEquals(0, grid(activity).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_no_file).getVisibility());
    }

    static void assertEmptyShowsTheTextAndMenuOnlyToasts(Class<? extends Activity> screen) {
        Activity activity = open(screen);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_no_file).getVisibility());
        Screens.chooseFirstMenuItem(activity, R.id.lout_menu_item);
        // With no rows, the menu item shows this toast instead of a confirmation dialog.
        assertEquals("No Video Available", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.lout_back).performClick();
        assertTrue(activity.isFinishing());
    }

    private static void confirm(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checks that the dialog is the clear confirmation before pressing the chosen button.
        assertEquals("Are you sure clear videos?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
    }

    static Activity open(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static RecyclerView grid(Activity activity) {
        // Both screens use this same grid id, which lets the helpers serve either one.
        return activity.findViewById(R.id.recyclerview_recent);
    }
}
