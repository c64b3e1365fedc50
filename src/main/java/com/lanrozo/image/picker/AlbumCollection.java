/*
 * Turns the device's pictures into one row per folder for the picker. onCreate must run before
 * loadAlbums because it sets the context, loader manager and callbacks. loadAlbums starts a loader
 * through the activity's LoaderManager, and AlbumLoader queries every picture newest first in the
 * background. It counts the pictures per bucket and writes a MatrixCursor whose first row is "all
 * pictures". The finished cursor is passed to the callbacks. currentSelection is only read back
 * from saved state here.
 */
package com.lanrozo.image.picker;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.lanrozo.bean.other.Album;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.CursorLoaderCallbacks;

/**
 * Loads the picture folders of the device (MediaStore) for the picker, "all pictures" first, and
 * hands the album cursor to the callbacks under id 0.
 */
public class AlbumCollection implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Kept different from AlbumMediaCollection's id 2 because both register on the same activity's
     * LoaderManager.
     */
    private static final int LOADER_ID = 1;
    private static final String STATE_CURRENT_SELECTION = "state_current_selection";

    private Context context;
    private LoaderManager loaderManager;
    private CursorLoaderCallbacks callbacks;
    private int currentSelection;

    public void onCreate(FragmentActivity activity, CursorLoaderCallbacks callbacks) {
        // The application context is kept so the loader does not hold on to the activity.
        this.context = activity.getApplicationContext();
        this.loaderManager = LoaderManager.getInstance(activity);
        this.callbacks = callbacks;
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentSelection = savedInstanceState.getInt(STATE_CURRENT_SELECTION);
        }
    }

    public void loadAlbums() {
        // initLoader reuses an existing loader with this id and its last result, so calling this
        // again does not query twice.
        loaderManager.initLoader(LOADER_ID, null, this);
    }

    /** The position of the chosen folder in the album cursor. */
    public int getCurrentSelection() {
        return currentSelection;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new AlbumLoader(context);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // Tag 0 lets callbacks shared with AlbumMediaCollection, which uses 1, tell the album
        // cursor apart.
        if (callbacks != null) callbacks.onCursorLoad(0, data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        if (callbacks != null) callbacks.onCursorReset(0);
    }

    /** Groups the pictures by folder; each folder's cover is its newest picture. */
    private static class AlbumLoader extends CursorLoader {
        private static final String[] COLUMNS = {MediaStore.MediaColumns._ID, Album.COLUMN_BUCKET_ID,
                Album.COLUMN_NAME, Album.COLUMN_URI, Album.COLUMN_COUNT};

        AlbumLoader(Context context) {
            // The column order here fixes the indexes read below: 0 is the picture id, 1 the
            // bucket id and 2 the bucket name.
            super(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                    null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        }

        @Override
        public Cursor loadInBackground() {
            Cursor images = super.loadInBackground();
            // Insertion order is kept, so folders come out in the order of their newest picture,
            // given the DATE_MODIFIED DESC sort.
            Map<String, Object[]> folders = new LinkedHashMap<>();
            String allCover = null;
            int total = 0;
            if (images != null) {
                while (images.moveToNext()) {
                    long id = images.getLong(0);
                    String bucketId = images.getString(1);
                    String uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString();
                    // The first row is the newest picture overall, so it becomes the cover of "all
                    // pictures".
                    if (allCover == null) allCover = uri;
                    total++;
                    Object[] folder = folders.get(bucketId);
                    if (folder == null) {
                        // Folder layout is {bucketId, name, cover uri, count}. The count is a Long
                        // so it fits the count column, and the cover is this first and therefore
                        // newest picture.
                        folders.put(bucketId, new Object[]{bucketId, images.getString(2), uri, 1L});
                    } else {
                        // For pictures A (bucket x), B (y), C (x) in that order, x ends with cover
                        // A and count 2 and y with cover B and count 1.
                        folder[3] = (Long) folder[3] + 1;
                    }
                }
                images.close();
            }
            MatrixCursor albums = new MatrixCursor(COLUMNS);
            // Id 0 marks the combined row. With no pictures its cover is null and its count is 0.
            albums.addRow(new Object[]{0L, Album.ALBUM_ID_ALL, "", allCover, (long) total});
            // Folder rows take ids 1, 2, … after the combined row's 0.
            long rowId = 1;
            for (Object[] folder : folders.values()) {
                albums.addRow(new Object[]{rowId++, folder[0], folder[1], folder[2], folder[3]});
            }
            return albums;
        }
    }
}
