package com.MilaVo.videoapp.rajbhagadhavi.utils;

import com.MilaVo.videoapp.rajbhagadhavi.model.Video;

import java.util.ArrayList;

/**
 * The app's fixed video lists and the list that PlayingActivity shows below the player.
 */
public class UtilsConstant {
    /**
     * Published by the screen that starts PlayingActivity; PlayingActivity clears it on back.
     */
    public static ArrayList<Video> globalArrayList = new ArrayList<>();

    /**
     * Key handed to the YouTube player; put the app's own key here for a release.
     */
    public static String ApiKey = "";

    // Each call builds a new list, since PlayingActivity clears the list it was given.
    public static ArrayList<Video> getDayroSongList() {
        // Row order here is the order ExtraActivity shows, and tests tap by index: row 2 plays
        // dayroVideo3, duration "18:05".
        ArrayList<Video> list = new ArrayList<>();
        list.add(video("dayroVideo1", "Dayro 1", "12:40"));
        list.add(video("dayroVideo2", "Dayro 2", "25:10"));
        list.add(video("dayroVideo3", "Dayro 3", "18:05"));
        list.add(video("dayroVideo4", "Dayro 4", "31:22"));
        return list;
    }

    public static ArrayList<Video> getGarbaSongList() {
        ArrayList<Video> list = new ArrayList<>();
        list.add(video("garbaVideo1", "Garba 1", "6:15"));
        list.add(video("garbaVideo2", "Garba 2", "8:02"));
        list.add(video("garbaVideo3", "Garba 3", "5:48"));
        return list;
    }

    /**
     * Arguments go id, title, description, so "12:40" lands in description.
     */
    private static Video video(String videoId, String title, String description) {
        Video video = new Video();
        video.setVideoId(videoId);
        video.setTitle(title);
        video.setDescription(description);
        return video;
    }
}
