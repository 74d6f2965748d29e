/*
 * Plain holder for one stored video record, with every attribute kept as a String, including the
 * view, like and download values.
 */
package com.MilaVo.videoapp.rajbhagadhavi.model;

public class DBVideo {
    /**
     * Each field stays null until its setter runs; the setters store whatever they are given
     * without checks or conversion, so callers must parse numeric or flag values themselves.
     */
    private String ID, VideoID, VideoPath, ImagePath,VideoLiked, VideoDownload, VideoView, VideoTitle;

    public String getVideoTitle() {
        return VideoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        VideoTitle = videoTitle;
    }

    public String getVideoView() {
        return VideoView;
    }

    public void setVideoView(String videoView) {
        VideoView = videoView;
    }

    public String getVideoDownload() {
        return VideoDownload;
    }

    public void setVideoDownload(String videoDownload) {
        VideoDownload = videoDownload;
    }

    public String getVideoLiked() {
        return VideoLiked;
    }

    public void setVideoLiked(String videoLiked) {
        VideoLiked = videoLiked;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getVideoID() {
        return VideoID;
    }

    public void setVideoID(String videoID) {
        VideoID = videoID;
    }

    public String getVideoPath() {
        return VideoPath;
    }

    public void setVideoPath(String videoPath) {
        VideoPath = videoPath;
    }
}
