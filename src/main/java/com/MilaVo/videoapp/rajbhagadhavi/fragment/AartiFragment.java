/*
 * Shows the video list from UtilsConstant.getDayroSongList in a two-column grid and opens
 * PlayingActivity for the tapped item. Each tap raises a click counter kept in shared preferences
 * under the same key the Garba screen uses, so taps on both screens count toward one cycle. On
 * each third tap a progress dialog that cannot be cancelled covers the screen for 1.5 seconds.
 * Then the player starts, a loaded interstitial is shown and another is requested. Other taps
 * start the player at once.
 */
package com.MilaVo.videoapp.rajbhagadhavi.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.MilaVo.videoapp.rajbhagadhavi.R;
import com.MilaVo.videoapp.rajbhagadhavi.activity.PlayingActivity;
import com.MilaVo.videoapp.rajbhagadhavi.adapter.DayroAdapter;
import com.MilaVo.videoapp.rajbhagadhavi.model.Video;
import com.MilaVo.videoapp.rajbhagadhavi.utils.AdManager;
import com.MilaVo.videoapp.rajbhagadhavi.utils.Preference;
import com.MilaVo.videoapp.rajbhagadhavi.utils.UtilsConstant;

import java.util.ArrayList;

public class AartiFragment extends Fragment {
    private Context context;
    /**
     * Fetched again on every tap, and read by position later inside the delayed timer callback.
     */
    private ArrayList<Video> dayrosong = new ArrayList<>();

    private ProgressDialog dialog;
    private CountDownTimer timer;
    int Adscount;

    public AartiFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken here so the dialog, adapter and intents built in onCreateView have a context; the
        // fragment lifecycle runs onCreate before onCreateView.
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_aarti, container, false);

        dialog = new ProgressDialog(context);
        dialog.setMessage("Show Ads...");
        dialog.setCancelable(false);

        // Rebuilds the shared interstitial each time this view is created and asks for a first ad,
        // so one may be ready by the third tap.
        AdManager.interad(getActivity());
        AdManager.loadGIntettitial();

        RecyclerView recyclerView = view.findViewById(R.id.recyclerview_dayro);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));

        dayrosong = UtilsConstant.getDayroSongList();

        DayroAdapter dayroAdapter = new DayroAdapter(context, dayrosong, new DayroAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {

                dayrosong = UtilsConstant.getDayroSongList();
                // Points the shared static list at this screen's list before the player is
                // started.
                UtilsConstant.globalArrayList = dayrosong;

                // Every third click shows an interstitial before playing
                Adscount = Preference.getAds(context);
                // Worked case: a stored count of 2 becomes 3, is saved, passes the check below and
                // is reset to 0; a stored 0 or 1 just goes up by one and the video plays at once.
                Adscount += 1;
                Preference.setAds(context, Adscount);
                // Reads back the value just written; apply updates the in-memory preferences at
                // once, so this sees 3 on the third tap.
                if (Preference.getAds(context) == 3) {
                    dialog.show();
                    Preference.setAds(context, 0);

                    // With a 1500 ms total and 1000 ms ticks, onTick does nothing and onFinish
                    // runs after 1.5 seconds; only the latest timer is kept in the field that
                    // onDestroy cancels.
                    timer = new CountDownTimer(1500, 1000) {
                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            dialog.dismiss();
                            Intent intent = new Intent(context, PlayingActivity.class);
                            // The URL extra carries the video id, and the duration extra is filled
                            // from the description.
                            intent.putExtra("URL", dayrosong.get(position).getVideoId());
                            intent.putExtra("title", dayrosong.get(position).getTitle());
                            intent.putExtra("duration", dayrosong.get(position).getDescription());
                            startActivity(intent);
                            // Shows the ad only if one has finished loading, otherwise the user
                            // simply reaches the player; the next line requests a fresh ad.
                            AdManager.showGIntettitial();
                            AdManager.loadGIntettitial();
                        }

                    }.start();
                } else {

                    Intent intent = new Intent(context, PlayingActivity.class);
                    intent.putExtra("URL", dayrosong.get(position).getVideoId());
                    intent.putExtra("title", dayrosong.get(position).getTitle());
                    intent.putExtra("duration", dayrosong.get(position).getDescription());
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(dayroAdapter);

        return view;
    }

    // The player must not start from a fragment that has left its screen.
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

}
