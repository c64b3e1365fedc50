/*
 * Shows a vertical list backed by an ImageTextAdapter next to a confirm text view; newInstance
 * packs a room-info string into the arguments, and init attaches a LinearLayoutManager and a new
 * adapter to the list before calling setUI.
 */
package com.lanrozo.ui.live.action;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanrozo.R;
import com.lanrozo.adapter.ImageTextAdapter;
import com.lanrozo.base.BaseFragment;

public class LearnItemFragment extends BaseFragment {

    @BindView(R.id.sure)
    public TextView sure;
    @BindView(R.id.rv)
    public RecyclerView rv;
    private ImageTextAdapter adapter;

    /**
     * The string is stored in the arguments bundle under "roomInfo", so it is kept when the system
     * recreates the fragment.
     */
    public static LearnItemFragment newInstance(String roomInfo) {
        Bundle args = new Bundle();
        args.putString("roomInfo", roomInfo);
        LearnItemFragment fragment = new LearnItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layout() {
        return R.layout.fragment_learn_item;
    }

    @Override
    public void init() {
        rv.setLayoutManager(new LinearLayoutManager(supportActivity));
        adapter = new ImageTextAdapter();
        rv.setAdapter(adapter);

        setUI();
    }

    private void setUI() {
    }


}
