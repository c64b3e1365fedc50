/*
 * Cursor-backed RecyclerView adapter listing albums, with one row each showing a cover, a display
 * name and a media count. Each bind builds an Album from the cursor row. A row tap hands that
 * Album and the holder's current adapter position to the registered listener. context is captured
 * in onCreateViewHolder, which RecyclerView always calls before binding that holder.
 */
package com.lanrozo.image.picker;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrozo.R;
import com.lanrozo.bean.other.Album;

import unnamed.ImageLoader;
import unnamed.ImageOptions;
import androidx.annotation.NonNull;

public class AlbumsAdapter extends RecyclerViewCursorAdapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the parent on view creation and used for display names and image loading in bind.
     */
    private Context context;
    private AlbumClickListener onAlbumItemClickListener;

    public AlbumsAdapter() {
        // Starts with no cursor; rows appear after swapCursor.
        super(null);
    }

    @Override
    public int getItemViewType(int position, Cursor cursor) {
        // Every row uses the same layout.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final Album album = Album.valueOf(cursor);
        myHolder.name.setText(album.getDisplayName(context));
        // Count in full-width parentheses, e.g. 12 becomes "（12）".
        myHolder.count.setText(String.format("（%d）", album.getCount()));
        // A flat colour is shown while the cover loads and when loading fails.
        new ImageLoader()
                .load(
                        context,
                        album.getCoverPath(),
                        new ImageOptions.Builder()
                                .placeholder(R.color.colorECECEC)
                                .error(R.color.colorECECEC)
                                .build()
                )
                .into(myHolder.cover);

        // The listener is read at click time, so it may be set after binding; getAdapterPosition
        // gives the position at the moment of the tap.
        myHolder.itemView.setOnClickListener(view -> {
            if (onAlbumItemClickListener != null) {
                onAlbumItemClickListener.onItemClick(album, myHolder.getAdapterPosition());
            }
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.wechat_album_list_item, parent, false);
        return new MyViewHolder(view);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{
        private final ImageView cover;
        private final TextView name;
        private final TextView count;

        public MyViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.album_cover);
            name = (TextView) itemView.findViewById(R.id.album_name);
            count = (TextView) itemView.findViewById(R.id.album_media_count);
        }
    }

    public interface AlbumClickListener {
        void onItemClick(Album album, int point);
    }

    public void setOnAlbumItemClickListener(AlbumClickListener onAlbumItemClickListener) {
        this.onAlbumItemClickListener = onAlbumItemClickListener;
    }
}
