/*
 * Loads the pictures of one folder for the picker grid. load starts the loader with the folder id
 * and a capture flag in a Bundle, and reload replaces the running query with new arguments.
 * MediaLoader filters MediaStore images by bucket, or takes all of them for the combined album.
 * When capture is on, it puts a one-row camera cursor in front of the results. The cursor reaches
 * the callbacks tagged 1. onCreate must run before load or reload.
 */
package com.lanrozo.image.picker;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.lanrozo.bean.other.Album;

import unnamed.CursorLoaderCallbacks;

/**
 * Loads the pictures of one folder, newest first, and hands the cursor to the callbacks under id
 * 1. In "all pictures" with capture on, a camera row (id -1) comes first.
 */
public class AlbumMediaCollection implements LoaderManager.LoaderCallbacks<Cursor> {
    private static final int LOADER_ID = 2;
    private static final String ARGS_ALBUM_ID = "args_album_id";
    private static final String ARGS_ENABLE_CAPTURE = "args_enable_capture";

    private Context context;
    private LoaderManager loaderManager;
    private CursorLoaderCallbacks callbacks;

    public void onCreate(FragmentActivity activity, CursorLoaderCallbacks callbacks) {
        this.context = activity.getApplicationContext();
        this.loaderManager = LoaderManager.getInstance(activity);
        this.callbacks = callbacks;
    }

    public void load(Album album, boolean enableCapture) {
        // Reuses an existing loader and its data when one already runs under this id.
        loaderManager.initLoader(LOADER_ID, args(album, enableCapture), this);
    }

    /**
     * restartLoader drops the old query so a new folder's pictures replace the current ones.
     */
    public void reload(Album album, boolean enableCapture) {
        loaderManager.restartLoader(LOADER_ID, args(album, enableCapture), this);
    }

    private Bundle args(Album album, boolean enableCapture) {
        Bundle args = new Bundle();
        args.putString(ARGS_ALBUM_ID, album.getId());
        // The camera row is offered only in the combined album: for any other folder the flag is
        // false even if enableCapture is true.
        args.putBoolean(ARGS_ENABLE_CAPTURE, enableCapture && album.isAll());
        return args;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // args always comes from args() via load or reload, so it is never null here.
        return new MediaLoader(context, args.getString(ARGS_ALBUM_ID), args.getBoolean(ARGS_ENABLE_CAPTURE));
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // Tag 1 separates this cursor from AlbumCollection's album cursor, tagged 0.
        if (callbacks != null) callbacks.onCursorLoad(1, data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        if (callbacks != null) callbacks.onCursorReset(1);
    }

    private static class MediaLoader extends CursorLoader {
        private static final String[] PROJECTION = {MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE};
        private final boolean enableCapture;

        MediaLoader(Context context, String albumId, boolean enableCapture) {
            // For the combined album there is no selection, so every picture matches; otherwise
            // only rows whose BUCKET_ID equals albumId match.
            super(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                    Album.ALBUM_ID_ALL.equals(albumId) ? null : MediaStore.Images.Media.BUCKET_ID + "=?",
                    Album.ALBUM_ID_ALL.equals(albumId) ? null : new String[]{albumId},
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            this.enableCapture = enableCapture;
        }

        @Override
        public Cursor loadInBackground() {
            Cursor media = super.loadInBackground();
            if (!enableCapture) return media;
            MatrixCursor capture = new MatrixCursor(PROJECTION);
            // The values follow PROJECTION: _ID -1, a display name and an empty MIME type.
            capture.addRow(new Object[]{AlbumMediaAdapter.Item.ITEM_ID_CAPTURE, "Capture", ""});
            // MergeCursor lists the camera row first, so it sits at position 0; if the query gave
            // no cursor, only the camera row remains.
            return media == null ? capture : new MergeCursor(new Cursor[]{capture, media});
        }
    }
}
