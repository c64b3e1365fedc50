/*
 * Shows a table whose rows are each a horizontal RecyclerView of values, and keeps all rows
 * scrolled together. onCreateDefViewHolder gives each row's inner list a horizontal
 * LinearLayoutManager and registers it through initRecyclerView, and convert binds a label and a
 * StoreDataHorizontalAdapter to it. When any inner list scrolls, its listener reads the first
 * visible position and the right edge of the first child. relativeScroll pushes these to every
 * other registered list and stores them in firstPos and firstOffset, so rows bound later start at
 * the same place. An optional OnRelativeRvScrolledListener is told about each such scroll.
 */
package com.lanrozo.ui.user.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.user.StoreData;

import java.util.HashSet;
import java.util.List;

import androidx.annotation.NonNull;

public class StoreDataVerticalAdapter extends BaseQuickAdapter<Pair<String, StoreData>, BaseViewHolder> {

    /**
     * Every inner list created by this adapter; lists are only added here, and the HashSet keeps
     * each list once.
     */
    private final HashSet<RecyclerView> observerList = new HashSet<>();
    private OnRelativeRvScrolledListener onRelativeRvScrolledListener;

    /**
     * Last synced first-visible position; it is -1 until some row has been scrolled, and convert
     * skips restoring while it stays -1.
     */
    private int firstPos = -1;

    /**
     * Pixel offset paired with firstPos, taken from the right edge of the first visible child of
     * the scrolled row.
     */
    private int firstOffset = -1;

    public StoreDataVerticalAdapter() {
        super(R.layout.item_store_data);
    }

    private void initRecyclerView(RecyclerView rv) {
        if (rv == null) {
            return;
        }
        rv.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) rv.getLayoutManager();
        // A newly created row catches up with the others once they are scrolled: a saved position
        // of -1 or a zero offset is not restored.
        if (mLayoutManager != null && firstPos >= 0 && firstOffset > 0) {
            // Position firstPos + 1 is used here, as in relativeScroll and convert, so every row
            // lands on the same target.
            mLayoutManager.scrollToPositionWithOffset(firstPos + 1, firstOffset);
        }
        observerList.add(rv);

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {

                    return;
                }
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // getChildAt(0) is the leftmost laid-out child; when there are no children,
                // nothing is synced.
                View subView = layoutManager.getChildAt(0);
                if (subView != null) {
                    int left = layoutManager.getDecoratedRight(subView);
                    // For example, if the first visible cell is 3 and its right edge sits at 40px,
                    // every other row is moved to position 4 with offset 40.
                    relativeScroll(recyclerView, firstVisibleItemPosition, left);

                    if (onRelativeRvScrolledListener != null) {
                        onRelativeRvScrolledListener.onRelativeScrolled(recyclerView, firstVisibleItemPosition, left);
                    }
                }
            }
        });
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        RecyclerView rv = baseViewHolder.getView(R.id.rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);
        initRecyclerView(rv);
        return baseViewHolder;
    }


    /**
     * The calling list is skipped so it is not scrolled against itself; the saved position and
     * offset change only when at least one other list has a layout manager.
     */
    public void relativeScroll(RecyclerView rv, int pos, int offset) {
        for (RecyclerView recyclerView : observerList) {
            if (recyclerView == rv) {
                continue;
            }
            if (recyclerView != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    firstPos = pos;
                    firstOffset = offset;
                    layoutManager.scrollToPositionWithOffset(pos + 1, offset);
                }
            }
        }
    }

    public interface OnRelativeRvScrolledListener {
        void onRelativeScrolled(RecyclerView rv, int pos, int offset);
    }

    public void setOnRelativeRvScrolledListener(OnRelativeRvScrolledListener onRelativeRvScrolledListener) {
        this.onRelativeRvScrolledListener = onRelativeRvScrolledListener;
    }

    @Override
    public void convert(BaseViewHolder helper, Pair<String, StoreData> item) {
        helper.setText(R.id.tv, item.first);
        // A null StoreData falls back to the value list of a StoreData built with -1, so the row
        // still gets an adapter.
        List<Float> valueList = item.second != null ? item.second.getValueList() : new StoreData(-1).getValueList();
        RecyclerView rv = helper.getView(R.id.rv);
        StoreDataHorizontalAdapter adapter = new StoreDataHorizontalAdapter(valueList);
        rv.setAdapter(adapter);
        // Recycled rows get a fresh adapter and are scrolled to the last synced position, so they
        // line up with the rows already on screen.
        LinearLayoutManager rowLayoutManager = (LinearLayoutManager) rv.getLayoutManager();
        if (rowLayoutManager != null && firstPos != -1) {
            rowLayoutManager.scrollToPositionWithOffset(firstPos + 1, firstOffset);
        }

        // Rows alternate background by adapter position: white for even positions, the other color
        // for odd ones.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.itemView.setBackgroundColor(Color.WHITE);
        } else {
            helper.itemView.setBackgroundColor(Color.parseColor("#f1f1f1"));
        }


    }
}
