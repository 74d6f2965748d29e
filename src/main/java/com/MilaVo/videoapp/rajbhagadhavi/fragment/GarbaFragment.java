/*
 * Shows the video list from UtilsConstant.getGarbaSongList in a two-column grid and opens
 * PlayingActivity for the tapped item. A click counter in shared preferences is shared with the
 * Aarti screen through the same Ads key, so taps on either screen advance one cycle. When a tap
 * brings the counter to 3, it is reset to 0 and a progress dialog that cannot be cancelled stays
 * up for 1.5 seconds. The player then starts and a loaded interstitial is shown. Every other tap
 * plays straight away. onDestroy cancels a pending timer.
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
import com.MilaVo.videoapp.rajbhagadhavi.adapter.GarbaAdapter;
import com.MilaVo.videoapp.rajbhagadhavi.model.Video;
import com.MilaVo.videoapp.rajbhagadhavi.utils.AdManager;
import com.MilaVo.videoapp.rajbhagadhavi.utils.Preference;
import com.MilaVo.videoapp.rajbhagadhavi.utils.UtilsConstant;

import java.util.ArrayList;

public class GarbaFragment extends Fragment {
    private Context context;
    /**
     * Reloaded on every tap; the timer callback reads it by the tapped position after the delay.
     */
    private ArrayList<Video> garbasong = new ArrayList<>();

    private ProgressDialog dialog;
    private CountDownTimer timer;
    int Adscount;

    public GarbaFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment lifecycle calls onCreate before onCreateView, so this context is set before
        // the dialog, adapter and intents use it.
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_garba, container, false);

        dialog = new ProgressDialog(context);
        dialog.setMessage("Show Ads...");
        dialog.setCancelable(false);

        // Creates a new shared interstitial for each view build and starts loading it, giving it
        // time to load before the counter reaches 3.
        AdManager.interad(getActivity());
        AdManager.loadGIntettitial();

        RecyclerView recyclerView = view.findViewById(R.id.recyclerview_garba);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));

        garbasong = UtilsConstant.getGarbaSongList();

        GarbaAdapter garbaAdapter = new GarbaAdapter(context, garbasong, new GarbaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {

                garbasong = UtilsConstant.getGarbaSongList();
                // Makes the shared static list refer to this screen's list ahead of starting the
                // player.
                UtilsConstant.globalArrayList = garbasong;

                // Every third click shows an interstitial before playing
                Adscount = Preference.getAds(context);
                // Example: stored 1 becomes 2 and the video opens directly; stored 2 becomes 3,
                // which triggers the ad path below and writes 0 back.
                Adscount += 1;
                Preference.setAds(context, Adscount);
                // apply has already updated the in-memory values, so this read returns the count
                // just saved.
                if (Preference.getAds(context) == 3) {
                    dialog.show();
                    Preference.setAds(context, 0);

                    // Fires onFinish once after 1500 ms; the 1000 ms tick callback is empty. Only
                    // this latest timer is held for onDestroy to cancel.
                    timer = new CountDownTimer(1500, 1000) {
                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            dialog.dismiss();
                            Intent intent = new Intent(context, PlayingActivity.class);
                            // The video id goes in as URL, and the description is passed under the
                            // duration key.
                            intent.putExtra("URL", garbasong.get(position).getVideoId());
                            intent.putExtra("title", garbasong.get(position).getTitle());
                            intent.putExtra("duration", garbasong.get(position).getDescription());
                            startActivity(intent);
                            // Does nothing unless an ad is already loaded, so the user may reach
                            // the player without one; loading is requested again right after.
                            AdManager.showGIntettitial();
                            AdManager.loadGIntettitial();
                        }

                    }.start();
                } else {

                    Intent intent = new Intent(context, PlayingActivity.class);
                    intent.putExtra("URL", garbasong.get(position).getVideoId());
                    intent.putExtra("title", garbasong.get(position).getTitle());
                    intent.putExtra("duration", garbasong.get(position).getDescription());
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(garbaAdapter);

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
