/*
 * Checks that MainActivity's pager holds the Aarti and Garba pages and that its two tab controls
 * and the pager stay in step. A tap on a tab moves the pager, a page change made in code moves the
 * highlight, and the back control finishes the screen.
 */
package com.MilaVo.videoapp.rajbhagadhavi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.MilaVo.videoapp.rajbhagadhavi.R;
import com.MilaVo.videoapp.rajbhagadhavi.adapter.PagerAdapter;
import com.MilaVo.videoapp.rajbhagadhavi.fragment.AartiFragment;
import com.MilaVo.videoapp.rajbhagadhavi.fragment.GarbaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsAndSwipesMoveTheHighlight() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        PagerAdapter adapter = (PagerAdapter) pager.getAdapter();
        assertEquals(2, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof AartiFragment);
        assertTrue(adapter.getItem(1) instanceof GarbaFragment);
        View aarti = main.findViewById(R.id.lout_Aarti);
        View garba = main.findViewById(R.id.lout_garba);

        // Tapping a tab sets the pager's page, and the highlight follows.
        garba.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertHighlight(garba, aarti);
        aarti.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertHighlight(aarti, garba);

        // setCurrentItem changes the page without a tap, so the highlight must follow page changes
        // as well.
        pager.setCurrentItem(1);
        assertHighlight(garba, aarti);
        pager.setCurrentItem(0);
        assertHighlight(aarti, garba);

        main.findViewById(R.id.lout_back).performClick();
        assertTrue(main.isFinishing());
    }

    private static void assertHighlight(View selected, View other) {
        // The selected tab shows gradient_layout and the other tab gradient_layout1.
        assertEquals(R.drawable.gradient_layout, shadowOf(selected.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.gradient_layout1, shadowOf(other.getBackground()).getCreatedFromResId());
    }
}
