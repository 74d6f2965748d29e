// Stand-in for the YouTube Android Player API's player view: initialize hands the listener a
// player that remembers the id it was last asked to load and plays nothing.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private String videoId;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Always succeeds at once and ignores the key, unlike the real view.
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void loadVideo(String id) {
                videoId = id;
            }

            @Override
            public void setOnFullscreenListener(OnFullscreenListener fullscreenListener) {
            }
        }, false);
    }

    public String getVideoId() {
        return videoId;
    }
}
