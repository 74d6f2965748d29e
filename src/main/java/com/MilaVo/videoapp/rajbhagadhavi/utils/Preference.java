/*
 * Stores a URL string and two ints, an ad click counter and a privacy flag, in one private
 * shared-preferences file. Each call looks the file up again from the given Context, so any
 * Context of the app reaches the same values.
 */
package com.MilaVo.videoapp.rajbhagadhavi.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every key is kept in the private MyPREFERENCES file.
 */
public class Preference {

    public static final String MyPREFERENCES = "MyPrefs";
    public static SharedPreferences sharedpreferences;

    public static String getURL(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Returns null until setURL has stored a value.
        return prefs.getString("URL", null);
    }

    public static void setURL(Context context, String url) {
        SharedPreferences prefs = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("URL", url);
        // apply changes the in-memory copy at once and writes to disk in the background, so a
        // following get in the same process already sees the new value.
        editor.apply();
    }

    public static int getAds(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Defaults to 0, so the first counted tap in the fragments reads 0 and stores 1.
        return prefs.getInt("Ads", 0);
    }

    public static void setAds(Context context, int total) {
        SharedPreferences prefs = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Ads", total);
        editor.apply();
    }

    public static void setPrivacy(Context context, int privacy) {
        // Unlike the URL and Ads methods, the privacy pair also keeps the fetched preferences in
        // the public static field.
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.putInt("Privacy", privacy);
        editor.apply();
    }

    public static int getPrivacy(Context context) {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Returns 0 until setPrivacy has run.
        return sharedpreferences.getInt("Privacy", 0);
    }
}
