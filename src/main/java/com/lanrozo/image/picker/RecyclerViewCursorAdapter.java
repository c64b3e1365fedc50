/*
 * Adapts a Cursor to RecyclerView. Before each bind, view-type query and id query, the cursor is
 * moved to the requested position, and subclasses read that row through the two abstract methods.
 * A null or closed cursor counts as no data: the count is 0 and any position access throws. Item
 * ids come from the _ID column, so ids are stable across swaps.
 */
package com.lanrozo.image.picker;

import android.database.Cursor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter over a Cursor: one row per cursor row, bound with the cursor moved to
 * that row. swapCursor replaces the rows.
 */
public abstract class RecyclerViewCursorAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private Cursor cursor;

    RecyclerViewCursorAdapter(Cursor cursor) {
        // Set in the constructor because stable ids must be chosen before the adapter gets
        // observers. getItemId below supplies them.
        setHasStableIds(true);
        swapCursor(cursor);
    }

    protected abstract void onBindViewHolder(VH holder, Cursor cursor);

    protected abstract int getItemViewType(int position, Cursor cursor);

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Moving first is what lets subclasses read the current row without a position.
        if (!isDataValid(cursor) || !cursor.moveToPosition(position)) {
            throw new IllegalStateException("Could not move cursor to position " + position);
        }
        onBindViewHolder(holder, cursor);
    }

    @Override
    public int getItemViewType(int position) {
        if (!isDataValid(cursor) || !cursor.moveToPosition(position)) {
            throw new IllegalStateException("Could not move cursor to position " + position);
        }
        return getItemViewType(position, cursor);
    }

    @Override
    public int getItemCount() {
        // A closed cursor yields 0 rows rather than an exception.
        return isDataValid(cursor) ? cursor.getCount() : 0;
    }

    @Override
    public long getItemId(int position) {
        if (!isDataValid(cursor) || !cursor.moveToPosition(position)) {
            throw new IllegalStateException("Could not move cursor to position " + position);
        }
        // Every cursor given to this adapter must have an _ID column, or this throws.
        return cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
    }

    public void swapCursor(Cursor newCursor) {
        // Passing the cursor already held does nothing. The old cursor is not closed here, so its
        // owner must close it.
        if (newCursor == cursor) return;
        cursor = newCursor;
        notifyDataSetChanged();
    }

    public Cursor getCursor() {
        return cursor;
    }

    private boolean isDataValid(Cursor cursor) {
        return cursor != null && !cursor.isClosed();
    }
}
