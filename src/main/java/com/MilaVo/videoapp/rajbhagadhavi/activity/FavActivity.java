/*
 * Lists the videos returned by Database.onGetLikeVideoData in a two-column grid and opens
 * PlayingActivity for a tapped one. A popup menu offers to clear the whole list. Before each play,
 * every row is copied into UtilsConstant.globalArrayList as a Video, and then the Preference click
 * counter is advanced. On its third step the counter resets to 0, and a blocking "Show Ads..."
 * dialog delays playback by about 1.5 seconds, after which the player starts and an interstitial
 * is shown and reloaded. Clearing asks for confirmation, then after a similar delay empties the
 * favourites table, the in-memory list and the adapter together.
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

public class FavActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    /**
     * Filled once in onCreate. The click handler and the clear action both index and empty this
     * same list.
     */
    private ArrayList<DBVideo> dbVideos = new ArrayList<>();
    private Database database;
    private AdapterLastseen adapterLastseen;
    private TextView txt_no_file;
    /**
     * Scratch copy of the Preference counter, overwritten on every click.
     */
    int Adscount = 0;
    private ProgressDialog dialog;
    /**
     * Shown while a clear is pending. Unlike dialog, it keeps the default cancelable setting.
     */
    private ProgressDialog dialog1;
    /**
     * Holds the timer started on a third click, so onDestroy can cancel it.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);

        database = new Database(FavActivity.this);
        txt_no_file = findViewById(R.id.txt_no_file);

        dialog1 = new ProgressDialog(FavActivity.this);
        dialog1.setMessage("Please wait...");

        dialog = new ProgressDialog(FavActivity.this);
        dialog.setMessage("Show Ads...");
        dialog.setCancelable(false);

        AdManager.interad(getApplicationContext());
        AdManager.loadGIntettitial();

        RelativeLayout lout_back = findViewById(R.id.lout_back);
        lout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The list is read only here, so the grid shows what was in the table when the screen
        // opened.
        dbVideos = database.onGetLikeVideoData();

        // Replaced with a fresh empty list each time this screen is created; each click then
        // clears and refills it.
        UtilsConstant.globalArrayList = new ArrayList<>();

        RecyclerView rv = findViewById(R.id.recyclerview_recent);
        rv.setLayoutManager(new GridLayoutManager(FavActivity.this, 2, LinearLayoutManager.VERTICAL, false));
        adapterLastseen = new AdapterLastseen(txt_no_file, 1, getApplicationContext(), dbVideos, new AdapterLastseen.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {

                // Rebuilds the shared list from every row in the same order as dbVideos. Each
                // Video takes the row's title, its image path as description, and its video ID.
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
                // Worked case: a stored 2 becomes 3 and takes the ad path. A stored 0 becomes 1
                // and plays at once.
                Adscount++;
                Preference.setAds(getApplicationContext(),Adscount);
                // Reads the value back from Preference and resets it to 0 before the timer starts,
                // so counting for the next cycle begins immediately.
                if (Preference.getAds(getApplicationContext())==3){
                    dialog.show();
                    Preference.setAds(getApplicationContext(),0);
                    // onTick is empty; only onFinish, about 1.5 s later, does anything.
                    timer = new CountDownTimer(1500 ,1000){
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            dialog.dismiss();
                            Intent in = new Intent(getApplicationContext(), PlayingActivity.class);
                            // The URL extra carries the row's video path, while the shared list
                            // above holds the row's video ID.
                            in.putExtra("URL", dbVideos.get(position).getVideoPath());
                            in.putExtra("title", dbVideos.get(position).getVideoTitle());
                            in.putExtra("duration",dbVideos.get(position).getImagePath());
                            startActivity(in);
                            AdManager.showGIntettitial();
                            AdManager.loadGIntettitial();
                        }
                    }.start();
                }else {
                    // Below three taps, the same extras go to the player with no delay and no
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
                // The popup is anchored to the tapped view and reports choices to this activity's
                // onMenuItemClick.
                PopupMenu popup = new PopupMenu(FavActivity.this, view);
                popup.setOnMenuItemClickListener(FavActivity.this);
                popup.inflate(R.menu.menu);
                popup.show();
            }
        });

        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        // Sets the empty-state text from the initial query only; later clears set it directly.
        if (dbVideos.size() > 0) {
            txt_no_file.setVisibility(View.GONE);
        } else {
            txt_no_file.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Only the unfavourit item is handled. Any other id falls through to return false.
        if (menuItem.getItemId() == R.id.unfavourit) {
            // With nothing loaded, a toast replaces the confirmation dialog.
            if (dbVideos.size() > 0) {
                DialogInterface.OnClickListener dl = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:

                                dialog1.show();
                                // dialog1 stays up for this 1500 ms wait before anything is
                                // deleted.
                                new CountDownTimer(1500, 1000)
                                {

                                    @Override
                                    public void onTick(long millisUntilFinished) {

                                    }

                                    @Override
                                    public void onFinish() {
                                        // The table is cleared first, then the list the adapter
                                        // draws from, then the adapter is notified and the empty
                                        // text shown, so stored data and grid agree when dialog1
                                        // closes.
                                        database.onClearFavourit();
                                        dbVideos.clear();
                                        adapterLastseen.notifyDataSetChanged();
                                        txt_no_file.setVisibility(View.VISIBLE);
                                        dialog1.dismiss();
                                    }
                                }.start();
                                break;

                            // "No" does nothing here; AlertDialog buttons close the dialog by
                            // themselves.
                            case DialogInterface.BUTTON_NEGATIVE:
                                break;
                        }
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(FavActivity.this);
                builder.setMessage("Are you sure clear videos?").setPositiveButton("Yes", dl)
                        .setNegativeButton("No", dl).show();
            } else {
                Toast.makeText(getApplicationContext(), "No Video Available", Toast.LENGTH_SHORT).show();
            }
        }
        // Returning false tells PopupMenu the click was not consumed.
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
