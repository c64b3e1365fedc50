/*
 * Shows push messages with a title, body and push time. Each row registers its ll_message
 * container as a child click target, so taps reach the adapter's child-click listener rather than
 * a plain item click.
 */
package com.lanrozo.ui.user.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.user.PushMessage;

public class MessageAdapter extends BaseQuickAdapter<PushMessage, BaseViewHolder> {
    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PushMessage item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.content, item.getBody())
                .setText(R.id.time, item.getPushTime())
                .addOnClickListener(R.id.ll_message);
    }
}
