/*
 * Plays a YouTube video named by the launching Intent and lists more videos below it that play in
 * the same player. onCreate starts player setup through onPlayVideo, records the launched video
 * with the Database, and binds the shared UtilsConstant.globalArrayList to an AdapterListVideo. A
 * tapped row sets the title, records that video and, once the player exists, loads its id. Back
 * clears the shared list, so the screen that opens this one has to fill it again before each
 * launch.
 */
package com.MilaVo.videoapp.rajbhagadhavi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.MilaVo.videoapp.rajbhagadhavi.R;
import com.MilaVo.videoapp.rajbhagadhavi.adapter.AdapterListVideo;
import com.MilaVo.videoapp.rajbhagadhavi.database.Database;
import com.MilaVo.videoapp.rajbhagadhavi.utils.UtilsConstant;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Extends YouTubeBaseActivity because the YouTube player library's YouTubePlayerView has to be
 * hosted in such an activity.
 */
public class PlayingActivity extends YouTubeBaseActivity {

    YouTubePlayerView youtube_playerview;
    Intent intent;
    TextView txt_title;
    RecyclerView recycler_sub_video;
    /**
     * Null until initialization succeeds; row taps check it before loading a video.
     */
    YouTubePlayer youTubePlayer1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        final Database database=new Database(this);
        youtube_playerview=findViewById(R.id.youtube_playerview);
        txt_title=findViewById(R.id.txt_title);
        intent=getIntent();

        // The "URL" extra reaches loadVideo unchanged, so it holds a bare YouTube video id rather
        // than a full link.
        onPlayVideo(intent.getStringExtra("URL"));
        // The insert runs only when CheckRecentVideo returns true. The same extra fills both the
        // first and second arguments, followed by the "duration" and "title" extras.
        if(database.CheckRecentVideo(intent.getStringExtra("URL"))) {
            database.InserRecentVideo(intent.getStringExtra("URL"), intent.getStringExtra("URL"), intent.getStringExtra("duration"), intent.getStringExtra("title"));
        }

        recycler_sub_video=findViewById(R.id.recycler_sub_video);
        // A one-column vertical grid, which lays the rows out like a plain vertical list.
        recycler_sub_video.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL,false));
        final AdapterListVideo  adapterListVideo=new AdapterListVideo(getApplicationContext(), UtilsConstant.globalArrayList ,new AdapterListVideo.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, String videoURL) {

                // Reads the tapped item from the shared list by position, so that list must still
                // hold the items the adapter was built with.
                txt_title.setText(UtilsConstant.globalArrayList.get(position).getTitle());

                if(database.CheckRecentVideo(UtilsConstant.globalArrayList.get(position).getVideoId())) {
                    database.InserRecentVideo(UtilsConstant.globalArrayList.get(position).getVideoId(), UtilsConstant.globalArrayList.get(position).getVideoId(), UtilsConstant.globalArrayList.get(position).getDescription(), UtilsConstant.globalArrayList.get(position).getTitle());
                }

                // A tap before initialization finishes updates the title and database but plays
                // nothing; the player later loads the launched video instead.
                if(youTubePlayer1!=null)
                {
                    youTubePlayer1.loadVideo(videoURL);
                }

            }
        });
        recycler_sub_video.setAdapter(adapterListVideo);
    }

    @Override
    public void onBackPressed() {
        if (UtilsConstant.globalArrayList != null) {
            UtilsConstant.globalArrayList.clear();
        }
        super.onBackPressed();
    }

    public void onPlayVideo(final String URL){
        // Initialization is asynchronous: youTubePlayer1 and the title stay unset until the
        // success callback runs, and on failure nothing is shown or retried.
        youtube_playerview.initialize(UtilsConstant.ApiKey, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer youTubePlayer, boolean wasRestored) {
                youTubePlayer.loadVideo(URL);

                youTubePlayer1=youTubePlayer;
                // The title comes from the Intent and is set only once the player is ready.
                txt_title.setText(intent.getStringExtra("title"));

                youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                    @Override
                    public void onFullscreen(boolean fullscreen) {

                    }
                });
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

            }
        });
    }
}
