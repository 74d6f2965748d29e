/*
 * Shows the dashboard layout and turns each of its five buttons into the start of another screen.
 * onCreate registers the activity itself as the click listener of every button, and onClick maps
 * the clicked view's id to the screen to open; only the two collection buttons add an extra.
 */
package com.MilaVo.videoapp.rajbhagadhavi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.MilaVo.videoapp.rajbhagadhavi.R;

/**
 * Opened by SplashActivity: one control for each of the app's screens.
 */
public class DashboardActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // Each of these ids must exist in activity_dashboard, since a null from findViewById would
        // throw on setOnClickListener.
        findViewById(R.id.btn_videos).setOnClickListener(this);
        findViewById(R.id.btn_dayro).setOnClickListener(this);
        findViewById(R.id.btn_garba).setOnClickListener(this);
        findViewById(R.id.btn_favourite).setOnClickListener(this);
        findViewById(R.id.btn_recent).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        int id = view.getId();
        if (id == R.id.btn_videos) {
            // Videos, favourites and recent carry no "position" extra, so a reader asking for it
            // with a default of 0 gets 0.
            intent = new Intent(this, MainActivity.class);
        } else if (id == R.id.btn_dayro || id == R.id.btn_garba) {
            // ExtraActivity picks its collection from "position": 2 Dayro, 3 Garba.
            intent = new Intent(this, ExtraActivity.class);
            intent.putExtra("position", id == R.id.btn_dayro ? 2 : 3);
        } else if (id == R.id.btn_favourite) {
            intent = new Intent(this, FavActivity.class);
        } else {
            // Any id not matched above lands here, and only btn_recent reaches it, as it is the
            // one other registered button.
            intent = new Intent(this, LstseenActivity.class);
        }
        startActivity(intent);
    }
}
