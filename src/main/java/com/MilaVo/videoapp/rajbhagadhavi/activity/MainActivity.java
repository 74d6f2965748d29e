/*
 * Shows a two-page ViewPager with two tab layouts above it and a banner ad below. The pages come
 * from PagerAdapter. Swiping fires onPageSelected, and tapping a tab calls setCurrentItem. Both
 * paths paint the chosen tab with gradient_layout and the other with gradient_layout1, so the
 * highlight follows however the page changed. The back layout closes the screen.
 */
package com.MilaVo.videoapp.rajbhagadhavi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.MilaVo.videoapp.rajbhagadhavi.R;
import com.MilaVo.videoapp.rajbhagadhavi.adapter.PagerAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        RelativeLayout lout_back = findViewById(R.id.lout_back);
        lout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RelativeLayout lout_Aarti = findViewById(R.id.lout_Aarti);
        RelativeLayout lout_garba = findViewById(R.id.lout_garba);
        // Declared final so the tab click listeners below can call setCurrentItem on it.
        final ViewPager viewpager = findViewById(R.id.viewpager);
        viewpager.setAdapter(new PagerAdapter(getSupportFragmentManager()));



        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 are handled; any other page index leaves both tab
                // backgrounds as they were.
                if (position == 0) {
                    lout_Aarti.setBackground(getResources().getDrawable(R.drawable.gradient_layout));
                    lout_garba.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));
                } else if (position == 1) {
                    lout_Aarti.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));
                    lout_garba.setBackground(getResources().getDrawable(R.drawable.gradient_layout));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        lout_Aarti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The backgrounds are also set here directly, so the highlight is right even when
                // onPageSelected does not fire, as when page 0 is already showing.
                viewpager.setCurrentItem(0);
                lout_Aarti.setBackground(getResources().getDrawable(R.drawable.gradient_layout));
                lout_garba.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));
            }
        });
        lout_garba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(1);
                lout_Aarti.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));
                lout_garba.setBackground(getResources().getDrawable(R.drawable.gradient_layout));
            }
        });
        // A default AdRequest is built and sent to the AdView from activity_main. The ad loads on
        // its own after onCreate returns.
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());


    }

    /**
     * Only defers to the default back handling, which finishes the activity just as the back
     * layout does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onResume() {
        super.onResume();



    }
}
