package com.MilaVo.videoapp.rajbhagadhavi.model;

/**
 * Plain holder for one YouTube video of a list: its title, its description and its video id.
 */
public class Video {
    /**
     * All three stay null until set; description carries a duration text such as "12:40", which
     * PlayingActivity shows as the duration.
     */
    private String title, description, videoId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
