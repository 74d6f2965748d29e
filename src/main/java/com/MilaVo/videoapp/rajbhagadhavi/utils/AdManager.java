package com.MilaVo.videoapp.rajbhagadhavi.utils;

import android.content.Context;

import com.MilaVo.videoapp.rajbhagadhavi.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds one static interstitial for the whole process; whichever caller ran interad last owns it.
 */
public class AdManager {
    private static InterstitialAd mInterstitialAd;

    public static void interad(Context context) {
        // Keeps only the application context, as this static field outlives any screen, and drops
        // any ad that was loaded before.
        mInterstitialAd = new InterstitialAd(context.getApplicationContext());

        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.google_inter));

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.


            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user has clicked on ad.
            }

            // Requests the next ad as soon as one is closed, so a later showGIntettitial has
            // something ready to show.
            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.

                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    //Method to handle showing interstitial
    public static void showGIntettitial() {
        // Before interad has run, or while no ad is loaded, this returns without doing anything.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    //Method to handle loading interstitial
    public static void loadGIntettitial() {
        // Skips the request when an ad is already loaded, so a ready ad is not replaced.
        if (mInterstitialAd != null && !mInterstitialAd.isLoaded()) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
