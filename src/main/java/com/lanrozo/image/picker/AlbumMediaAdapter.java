/*
 * Shows the rows of a picture cursor in a grid. Each row's _ID decides its view type: the id -1
 * gets a camera tile built from ItemPhotoCaptureBinding plus an icon, and any other id gets a
 * square cell holding an ImageView. On bind, a picture cell loads its MediaStore content URI
 * through ImageLoader and sets a click listener that reports the row's Item and adapter position.
 * A tap on the camera tile calls OnPhotoCapture. Rows come from whatever cursor is passed to
 * swapCursor.
 */
package com.lanrozo.image.picker;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrozo.R;
import com.lanrozo.databinding.ItemPhotoCaptureBinding;
import com.lanrozo.view.SquareFrameLayout;

import unnamed.ImageLoader;
import unnamed.ImageOptions;

/**
 * The picture grid of the picker: a camera tile (the capture row) and one square cell per picture.
 */
public class AlbumMediaAdapter extends RecyclerViewCursorAdapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_CAPTURE = 0;
    private static final int VIEW_TYPE_MEDIA = 1;

    private OnMediaItemClickListener onMediaItemClickListener;
    private OnPhotoCapture onPhotoCapture;

    public AlbumMediaAdapter() {
        // Starts with no cursor, so the grid is empty until swapCursor is called.
        super(null);
    }

    @Override
    public int getItemViewType(int position, Cursor cursor) {
        // The base class has already moved the cursor to this position before calling here.
        return Item.valueOf(cursor).isCapture() ? VIEW_TYPE_CAPTURE : VIEW_TYPE_MEDIA;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CAPTURE) {
            SquareFrameLayout root = ItemPhotoCaptureBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
            ImageView icon = new ImageView(parent.getContext());
            icon.setImageResource(R.drawable.ph_icon);
            icon.setScaleType(ImageView.ScaleType.CENTER);
            root.addView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            root.setOnClickListener(v -> {
                if (onPhotoCapture != null) onPhotoCapture.capture();
            });
            // The camera tile has nothing to bind, so a plain holder is enough.
            return new RecyclerView.ViewHolder(root) {
            };
        }
        SquareFrameLayout cell = new SquareFrameLayout(parent.getContext());
        // The cell's width fills its grid column.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new MediaViewHolder(cell, image);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
        // Capture holders are not MediaViewHolder and are skipped, so only picture rows load an
        // image.
        if (!(holder instanceof MediaViewHolder)) return;
        MediaViewHolder mediaHolder = (MediaViewHolder) holder;
        Item item = Item.valueOf(cursor);
        new ImageLoader()
                .loadUri(mediaHolder.image.getContext(), item.getContentUri(),
                        new ImageOptions.Builder()
                                .placeholder(R.color.colorECECEC)
                                .error(R.color.colorECECEC)
                                .build())
                .into(mediaHolder.image);
        // The listener is set again on every bind, so a recycled cell reports the item it shows
        // now.
        mediaHolder.itemView.setOnClickListener(v -> {
            if (onMediaItemClickListener != null) {
                // The position is read at click time. It can be RecyclerView.NO_POSITION (-1) if
                // the row has gone from the adapter.
                onMediaItemClickListener.onItemClick(item, mediaHolder.getAdapterPosition());
            }
        });
    }

    public void setOnMediaItemClickListener(OnMediaItemClickListener listener) {
        this.onMediaItemClickListener = listener;
    }

    public void setOnPhotoCapture(OnPhotoCapture onPhotoCapture) {
        this.onPhotoCapture = onPhotoCapture;
    }

    public interface OnMediaItemClickListener {
        void onItemClick(Item item, int position);
    }

    public interface OnPhotoCapture {
        void capture();
    }

    private static class MediaViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;

        MediaViewHolder(SquareFrameLayout itemView, ImageView image) {
            super(itemView);
            this.image = image;
        }
    }

    /** One row of the picture cursor. */
    public static class Item {
        /**
         * Matches the id of the camera row that AlbumMediaCollection puts in front of the
         * pictures.
         */
        public static final long ITEM_ID_CAPTURE = -1;
        private final long id;

        private Item(long id) {
            this.id = id;
        }

        static Item valueOf(Cursor cursor) {
            // Throws IllegalArgumentException if the cursor has no _ID column.
            return new Item(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)));
        }

        public boolean isCapture() {
            return id == ITEM_ID_CAPTURE;
        }

        public Uri getContentUri() {
            // Used only for picture rows; the camera row's id is not a real picture.
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        }
    }
}
