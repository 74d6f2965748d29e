/*
 * Shows a two-column grid of videos picked by the "position" extra of the launching intent and
 * opens PlayingActivity for the tapped item. Each tap advances a click counter kept through
 * Preference. When the counter reaches three it is reset, and a blocking dialog delays playback by
 * about 1.5 seconds. Then the player starts and AdManager.showGIntettitial runs, followed by a
 * fresh load. The back control finishes the screen, and onDestroy cancels any pending ad timer.
 */
package com.MilaVo.videoapp.rajbhagadhavi.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.MilaVo.videoapp.rajbhagadhavi.R;
import com.MilaVo.videoapp.rajbhagadhavi.adapter.MoreListAdapter;
import com.MilaVo.videoapp.rajbhagadhavi.model.Video;
import com.MilaVo.videoapp.rajbhagadhavi.utils.AdManager;
import com.MilaVo.videoapp.rajbhagadhavi.utils.Preference;
import com.MilaVo.videoapp.rajbhagadhavi.utils.UtilsConstant;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ExtraActivity extends AppCompatActivity {

    /**
     * Starts empty and stays empty for any position other than 2 or 3, which leaves the grid
     * blank.
     */
    private ArrayList<Video> list = new ArrayList<>();

    int Adscount = 0;

    private ProgressDialog dialog;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        RecyclerView rv = findViewById(R.id.recyclerview_more);
        Intent in = getIntent();

        dialog = new ProgressDialog(ExtraActivity.this);
        dialog.setMessage("Show Ads...");
        dialog.setCancelable(false);

        // The setup call comes before the first load, and the same load call is repeated after
        // every show.
        AdManager.interad(getApplicationContext());
        AdManager.loadGIntettitial();

        // Defaults to 0 when the extra is missing, which selects neither list.
        int pos = in.getIntExtra("position", 0);

        if (pos == 2) {
            list = UtilsConstant.getDayroSongList();
        } else if (pos == 3) {
            list = UtilsConstant.getGarbaSongList();
        }

        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        // The 2 is the span count, so items fill two columns and scroll vertically.
        rv.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(new MoreListAdapter(getApplicationContext(), list, new MoreListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // every third click shows an interstitial before playing
                Adscount = Preference.getAds(getApplicationContext());
                // Worked case: a stored 2 becomes 3 here, is written back, reads as 3 below and
                // takes the ad path. A stored 0 or 1 goes straight to the player.
                Adscount++;
                Preference.setAds(getApplicationContext(),Adscount);
                // Tests the value read back from Preference, not Adscount. It is reset to 0 before
                // the delay starts, so the next cycle counts from zero.
                if (Preference.getAds(getApplicationContext())==3){
                    dialog.show();
                    Preference.setAds(getApplicationContext(),0);
                    // Runs 1500 ms with a 1000 ms tick. onTick is empty, so the only effect is
                    // onFinish firing about 1.5 s later.
                    timer = new CountDownTimer(1500 ,1000){
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            dialog.dismiss();
                            // The player is started before the interstitial is shown, and another
                            // load is queued for the next third tap.
                            Intent in = new Intent(getApplicationContext(), PlayingActivity.class);
                            in.putExtra("URL", list.get(position).getVideoId());
                            in.putExtra("title", list.get(position).getTitle());
                            in.putExtra("duration",list.get(position).getDescription());
                            startActivity(in);
                            AdManager.showGIntettitial();
                            AdManager.loadGIntettitial();
                        }
                    }.start();
                }else {
                    // Below the threshold the player opens at once with the same extras: the
                    // item's video id, title and description.
                    Intent in = new Intent(getApplicationContext(), PlayingActivity.class);
                    in.putExtra("URL", list.get(position).getVideoId());
                    in.putExtra("title", list.get(position).getTitle());
                    in.putExtra("duration",list.get(position).getDescription());
                    startActivity(in);
                }
            }
        }));

        // Finishing here also leads to onDestroy, which cancels a pending ad timer.
        RelativeLayout lout_back = findViewById(R.id.lout_back);
        lout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    // A timer left running would act on this screen after it is gone.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
