/*
 * Supplies MainActivity's pager with its two pages and builds a new fragment each time the pager
 * asks for one.
 */
package com.MilaVo.videoapp.rajbhagadhavi.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.MilaVo.videoapp.rajbhagadhavi.fragment.AartiFragment;
import com.MilaVo.videoapp.rajbhagadhavi.fragment.GarbaFragment;

/**
 * The two tabs of MainActivity: page 0 AartiFragment, page 1 GarbaFragment.
 */
public class PagerAdapter extends FragmentPagerAdapter {

    public PagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 1, including one out of range, falls through to AartiFragment.
        if (position == 1) {
            return new GarbaFragment();
        }
        return new AartiFragment();
    }

    @Override
    public int getCount() {
        // Must stay at 2 to match the two pages getItem can return.
        return 2;
    }
}
