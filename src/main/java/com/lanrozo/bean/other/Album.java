package com.lanrozo.bean.other;

import android.content.Context;
import android.database.Cursor;

/**
 * One picture folder of the image picker, read from a row of the album cursor
 * (AlbumCollection): its bucket id, name, cover picture and number of pictures. The first row is
 * "all pictures", with the id ALBUM_ID_ALL.
 */
public class Album {
    public static final String ALBUM_ID_ALL = "-1";
    public static final String COLUMN_BUCKET_ID = "bucket_id";
    public static final String COLUMN_NAME = "bucket_display_name";
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_COUNT = "count";

    private final String id;
    private final String coverPath;
    private final String displayName;
    private long count;

    public Album(String id, String coverPath, String displayName, long count) {
        this.id = id;
        this.coverPath = coverPath;
        this.displayName = displayName;
        this.count = count;
    }

    /**
     * Reads the cursor's current row without moving it. getColumnIndexOrThrow throws
     * IllegalArgumentException if any of the four columns is missing.
     */
    public static Album valueOf(Cursor cursor) {
        return new Album(
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_BUCKET_ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_URI)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME)),
                cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_COUNT)));
    }

    public String getId() {
        return id;
    }

    /** The cover picture's content uri, as a string. */
    public String getCoverPath() {
        return coverPath;
    }

    public long getCount() {
        return count;
    }

    /** One more cell for the camera tile in front of the pictures. */
    public void addCaptureCount() {
        count++;
    }

    /**
     * The all-pictures row has a fixed name; other folders show their bucket name.
     */
    public String getDisplayName(Context context) {
        return isAll() ? "所有照片" : displayName;
    }

    /**
     * equals is called on the constant, so a null id is simply not the all-pictures row.
     */
    public boolean isAll() {
        return ALBUM_ID_ALL.equals(id);
    }
}
