/*
 * Shows recently played videos from Database.onGetRecentVideo in a two-column grid and opens
 * PlayingActivity for the tapped one. Each tap first mirrors the loaded rows into
 * UtilsConstant.globalArrayList, then steps a click counter stored through Preference. On the
 * third step the counter goes back to 0, and a non-cancelable dialog holds the screen for about
 * 1.5 seconds before the player opens and an interstitial is shown and reloaded. A popup menu
 * offers to clear the history: after a confirmation and a short wait, the recent table, the
 * in-memory list and the grid are emptied in that order.
 */
package com.MilaVo.videoapp.rajbhagadhavi.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.MilaVo.videoapp.rajbhagadhavi.R;
import com.MilaVo.videoapp.rajbhagadhavi.adapter.AdapterLastseen;
import com.MilaVo.videoapp.rajbhagadhavi.database.Database;
import com.MilaVo.videoapp.rajbhagadhavi.model.DBVideo;
import com.MilaVo.videoapp.rajbhagadhavi.model.Video;
import com.MilaVo.videoapp.rajbhagadhavi.utils.AdManager;
import com.MilaVo.videoapp.rajbhagadhavi.utils.Preference;
import com.MilaVo.videoapp.rajbhagadhavi.utils.UtilsConstant;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class LstseenActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    /**
     * Loaded once in onCreate. Both the click handler and the clear action work on this list.
     */
    private ArrayList<DBVideo> dbVideos = new ArrayList<>();
    private Database database;
    private AdapterLastseen adapterLastseen;
    private TextView txt_no_file;
    /**
     * Local copy of the Preference counter, refreshed on every click.
     */
    int Adscount = 0;
    private ProgressDialog dialog;
    /**
     * Wait dialog for the clear action, left cancelable, unlike dialog.
     */
    private ProgressDialog dialog1;
    /**
     * Keeps the third-click timer so onDestroy can stop it.
     */
    private CountDownTimer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent);

        RelativeLayout lout_back = findViewById(R.id.lout_back);
        lout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Replaced with a new empty list whenever this screen is created, before any click can
        // refill it.
        UtilsConstant.globalArrayList = new ArrayList<>();
        dialog1 = new ProgressDialog(LstseenActivity.this);
        dialog1.setMessage("Please wait...");

        dialog = new ProgressDialog(LstseenActivity.this);
        dialog.setMessage("Show Ads...");
        // Not cancelable, so the wait cannot be dismissed before the timer's onFinish closes it.
        dialog.setCancelable(false);

        // Setup with the application context runs before the first load, and each show is followed
        // by another load.
        AdManager.interad(getApplicationContext());
        AdManager.loadGIntettitial();

        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        txt_no_file = findViewById(R.id.txt_no_file);
        database = new Database(this);

        // The list is read only here, so it reflects the recent table at the moment the screen
        // opened.
        dbVideos = database.onGetRecentVideo();

        RecyclerView rv = findViewById(R.id.recyclerview_recent);
        // Span count 2 gives two columns with vertical scrolling.
        rv.setLayoutManager(new GridLayoutManager(LstseenActivity.this, 2, LinearLayoutManager.VERTICAL, false));
        adapterLastseen = new AdapterLastseen(txt_no_file, 0, getApplicationContext(), dbVideos, new AdapterLastseen.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {

                // Cleared and rebuilt from every row so its order matches dbVideos. Each Video
                // gets the title, the image path as description, and the video ID.
                UtilsConstant.globalArrayList.clear();
                for (int i = 0; i < dbVideos.size(); i++) {
                    Video video = new Video();
                    video.setTitle(dbVideos.get(i).getVideoTitle());
                    video.setDescription(dbVideos.get(i).getImagePath());
                    video.setVideoId(dbVideos.get(i).getVideoID());
                    UtilsConstant.globalArrayList.add(video);
                }

                // every third click shows an interstitial before playing
                Adscount = Preference.getAds(getApplicationContext());
                // Worked case: a stored 2 becomes 3 and takes the delayed ad path. A stored 1
                // becomes 2 and plays immediately.
                Adscount++;
                Preference.setAds(getApplicationContext(),Adscount);
                // The comparison uses the value read back from Preference. The reset to 0 happens
                // before the timer, so the next count starts right away.
                if (Preference.getAds(getApplicationContext())==3){
                    dialog.show();
                    Preference.setAds(getApplicationContext(),0);
                    // 1500 ms with an empty onTick, so only onFinish acts, roughly 1.5 s later.
                    timer = new CountDownTimer(1500 ,1000){
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            dialog.dismiss();
                            Intent in = new Intent(getApplicationContext(), PlayingActivity.class);
                            // The URL extra is the row's video path, whereas the shared list
                            // stores its video ID.
                            in.putExtra("URL", dbVideos.get(position).getVideoPath());
                            in.putExtra("title", dbVideos.get(position).getVideoTitle());
                            in.putExtra("duration",dbVideos.get(position).getImagePath());
                            startActivity(in);
                            AdManager.showGIntettitial();
                            AdManager.loadGIntettitial();
                        }
                    }.start();
                }else {
                    // Fewer than three taps: the player opens at once with the same extras and no
                    // interstitial.
                    Intent in = new Intent(getApplicationContext(), PlayingActivity.class);
                    in.putExtra("URL", dbVideos.get(position).getVideoPath());
                    in.putExtra("title", dbVideos.get(position).getVideoTitle());
                    in.putExtra("duration",dbVideos.get(position).getImagePath());
                    startActivity(in);
                }
            }
        });
        rv.setAdapter(adapterLastseen);

        RelativeLayout lout_menu_item = findViewById(R.id.lout_menu_item);
        lout_menu_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is anchored to the tapped view and sends its choice to onMenuItemClick
                // on this activity.
                PopupMenu popup = new PopupMenu(LstseenActivity.this, view);
                popup.setOnMenuItemClickListener(LstseenActivity.this);
                popup.inflate(R.menu.menu1);
                popup.show();
            }
        });
    }
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Only the cleat_recent_video item is handled. Other ids fall through to return false.
        if (menuItem.getItemId() == R.id.cleat_recent_video) {
            // An empty list shows a toast instead of asking for confirmation.
            if (dbVideos.size() > 0) {
                DialogInterface.OnClickListener dl = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:

                                dialog1.show();
                                // dialog1 remains visible during this 1500 ms delay before the
                                // clear runs.
                                new CountDownTimer(1500, 1000)
                                {

                                    @Override
                                    public void onTick(long millisUntilFinished) {

                                    }

                                    @Override
                                    public void onFinish() {
                                        // Clears the table, then the list the adapter reads, then
                                        // notifies the adapter and shows the empty text, so stored
                                        // and shown data match when dialog1 closes.
                                        database.onClearRecent();
                                        dbVideos.clear();
                                        adapterLastseen.notifyDataSetChanged();
                                        txt_no_file.setVisibility(View.VISIBLE);
                                        dialog1.dismiss();
                                    }
                                }.start();
                                break;

                            // "No" needs no action; the AlertDialog closes itself on any button.
                            case DialogInterface.BUTTON_NEGATIVE:
                                break;
                        }
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(LstseenActivity.this);
                builder.setMessage("Are you sure clear videos?").setPositiveButton("Yes", dl)
                        .setNegativeButton("No", dl).show();
            } else {
                Toast.makeText(getApplicationContext(), "No Video Available", Toast.LENGTH_SHORT).show();
            }
        }
        // false reports the menu click as not consumed to PopupMenu.
        return false;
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
