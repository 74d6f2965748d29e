/*
 * Stores favourite and recently watched videos in a local SQLite database through
 * SQLiteOpenHelper. onCreate builds three tables with the same five columns: an integer id key
 * plus videoid, videopath, videotitle and imagepath text. The lookups, full reads into DBVideo
 * objects and the removal close the connection before returning, while the inserts and clears
 * leave it open. Nothing in the schema prevents duplicate rows, so duplicates are avoided only by
 * checking first with CheckLikedVideo or CheckRecentVideo.
 */
package com.MilaVo.videoapp.rajbhagadhavi.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.MilaVo.videoapp.rajbhagadhavi.model.DBVideo;

import java.util.ArrayList;

public class Database extends SQLiteOpenHelper {
    /**
     * Changing this number makes SQLiteOpenHelper call onUpgrade on existing installs.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "RajbhaGadhaviVideo";
    private static final String TABLE_DOWNLOAD_VIDEO = "tbl_download";
    private static final String TABLE_LIKE_VIDEO = "tbl_liked";
    private static final String TABLE_RECENT_VIDEO = "tbl_recent";


    private static final String ID = "id";
    private static final String VIDEOID = "videoid";
    private static final String VIDEOPATH = "videopath";
    private static final String IMAGEPATH = "imagepath";
    private static final String VIDEOTITLE = "videotitle";

    public Database(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id column is declared INTEGER PRIMARY KEY, so SQLite fills it with the rowid when an
        // insert leaves it out.
        String CREATE_DOWNTABLE = "CREATE TABLE " + TABLE_DOWNLOAD_VIDEO + "(" + ID + " INTEGER PRIMARY KEY," + VIDEOID + " TEXT,"
                + VIDEOPATH + " TEXT," + VIDEOTITLE + " TEXT," + IMAGEPATH + " TEXT"
                + ")";
        db.execSQL(CREATE_DOWNTABLE);

        String CREATE_LIKE_TABLE = "CREATE TABLE " + TABLE_LIKE_VIDEO + "(" + ID + " INTEGER PRIMARY KEY," + VIDEOID + " TEXT,"
                + VIDEOPATH + " TEXT," + VIDEOTITLE + " TEXT," + IMAGEPATH + " TEXT"
                + ")";
        db.execSQL(CREATE_LIKE_TABLE);

        String CREATE_RECENT_TABLE = "CREATE TABLE " + TABLE_RECENT_VIDEO + "(" + ID + " INTEGER PRIMARY KEY," + VIDEOID + " TEXT,"
                + VIDEOPATH + " TEXT," + VIDEOTITLE + " TEXT," + IMAGEPATH + " TEXT"
                + ")";
        db.execSQL(CREATE_RECENT_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }


    //    Favourite videos
    public void InserLikedVideo(String VideoID, String VideoPath, String ImagePath, String videoTitle) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(VIDEOID, VideoID);
        values.put(VIDEOPATH, VideoPath);
        values.put(IMAGEPATH, ImagePath);
        values.put(VIDEOTITLE, videoTitle);
        // insert returns the new row id, or -1 on failure; that value is discarded here.
        database.insert(TABLE_LIKE_VIDEO, null, values);

    }

    public ArrayList<DBVideo> onGetLikeVideoData() {
        SQLiteDatabase database = this.getWritableDatabase();
        String VIDEODATA = "SELECT * FROM " + TABLE_LIKE_VIDEO;
        Cursor cursor = database.rawQuery(VIDEODATA, null);
        ArrayList<DBVideo> VideoDATA = new ArrayList<>();
        // The cursor starts before the first row, so each moveToNext in this count-bounded loop
        // lands on the next row. With no rows, the list comes back empty.
        if (cursor.getCount() > 0) {
            for (int rs = 0; rs < cursor.getCount(); rs++) {
                cursor.moveToNext();
                DBVideo dbVideo = new DBVideo();
                // The integer id is read back as a string.
                dbVideo.setID(cursor.getString(cursor.getColumnIndex(ID)));
                dbVideo.setVideoID(cursor.getString(cursor.getColumnIndex(VIDEOID)));
                dbVideo.setVideoPath(cursor.getString(cursor.getColumnIndex(VIDEOPATH)));
                dbVideo.setImagePath(cursor.getString(cursor.getColumnIndex(IMAGEPATH)));
                dbVideo.setVideoTitle(cursor.getString(cursor.getColumnIndex(VIDEOTITLE)));
                VideoDATA.add(dbVideo);
            }
        }
        cursor.close();
        database.close();
        return VideoDATA;
    }

    public void onRemoveFavourite(String VideoId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Matches on videopath, the column MoreListAdapter fills with the video id.
        String select_q = "SELECT * FROM " + TABLE_LIKE_VIDEO + " WHERE " + VIDEOPATH + " = ?";
        // If no row matches, the delete below targets id '0'. Automatically assigned rowids start
        // at 1, so nothing is removed.
        String DeleteID = "0";
        Cursor cursor1 = db.rawQuery(select_q, new String[]{String.valueOf(VideoId)});
        cursor1.moveToNext();
        // Only the first matching row's id is kept, so if the same video was inserted twice, one
        // call removes just one copy.
        if (cursor1.moveToFirst()) {
            DeleteID = cursor1.getString(cursor1.getColumnIndex(ID));
        }
        cursor1.close();
        String DELETE_QUERY = "DELETE FROM " + TABLE_LIKE_VIDEO + " WHERE id='" + DeleteID + "'";
        db.execSQL(DELETE_QUERY);
        db.close();
    }

    public boolean CheckLikedVideo(String VideoID) {
        SQLiteDatabase database = this.getWritableDatabase();

        // Returns true when at least one liked row holds this value in videopath.
        String q = "SELECT * FROM " + TABLE_LIKE_VIDEO + " " +
                " WHERE " + VIDEOPATH + " = ? ";
        Cursor cursor = database.rawQuery(q, new String[]{String.valueOf(VideoID)});
        if (cursor.getCount() > 0) {
            cursor.close();
            database.close();
            return true;
        } else {
            cursor.close();
            database.close();

            return false;
        }
    }


    //    Recent videos
    public void InserRecentVideo(String VideoID, String VideoPath, String ImagePath, String videoTitle) {
        // This insert does no duplicate check of its own; CheckRecentVideo returns true when the
        // insert is still needed.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(VIDEOID, VideoID);
        values.put(VIDEOPATH, VideoPath);
        values.put(IMAGEPATH, ImagePath);
        values.put(VIDEOTITLE, videoTitle);
        database.insert(TABLE_RECENT_VIDEO, null, values);

    }

    // Returns true when the video is not yet in the recent list.
    public boolean CheckRecentVideo(String videoID) {
        SQLiteDatabase database = this.getWritableDatabase();

        // Unlike the liked check, this one matches on the videoid column.
        String q = "SELECT * FROM " + TABLE_RECENT_VIDEO + " " +
                " WHERE " + VIDEOID + " = ? ";
        Cursor cursor = database.rawQuery(q, new String[]{String.valueOf(videoID)});
        if (cursor.getCount() > 0) {
            cursor.close();
            database.close();

            return false;
        } else {
            cursor.close();
            database.close();

            return true;
        }
    }

    public ArrayList<DBVideo> onGetRecentVideo() {
        SQLiteDatabase database = this.getWritableDatabase();
        // No ORDER BY is given, so rows come back in whatever order SQLite returns them.
        String VIDEODATA = "SELECT * FROM " + TABLE_RECENT_VIDEO;
        Cursor cursor = database.rawQuery(VIDEODATA, null);
        ArrayList<DBVideo> VideoDATA = new ArrayList<>();
        if (cursor.getCount() > 0) {
            for (int rs = 0; rs < cursor.getCount(); rs++) {
                cursor.moveToNext();
                DBVideo dbVideo = new DBVideo();
                dbVideo.setID(cursor.getString(cursor.getColumnIndex(ID)));
                dbVideo.setVideoID(cursor.getString(cursor.getColumnIndex(VIDEOID)));
                dbVideo.setVideoPath(cursor.getString(cursor.getColumnIndex(VIDEOPATH)));
                dbVideo.setImagePath(cursor.getString(cursor.getColumnIndex(IMAGEPATH)));
                dbVideo.setVideoTitle(cursor.getString(cursor.getColumnIndex(VIDEOTITLE)));
                VideoDATA.add(dbVideo);
            }
        }
        cursor.close();
        database.close();
        return VideoDATA;
    }

    public void onClearRecent() {
        SQLiteDatabase database = this.getWritableDatabase();
        // A null where clause deletes every row of the table; the connection stays open
        // afterwards.
        database.delete(TABLE_RECENT_VIDEO, null, null);
    }

    public void onClearFavourit() {
        SQLiteDatabase database = this.getWritableDatabase();
        // Removes every favourite the same way.
        database.delete(TABLE_LIKE_VIDEO, null, null);
    }
}
