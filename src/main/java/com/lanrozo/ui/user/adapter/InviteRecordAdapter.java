/*
 * Lists invited users, each row showing the new user's nickname, phone number and invite time
 * exactly as the record holds them, with no formatting or null handling.
 */
package com.lanrozo.ui.user.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.user.InviteRecord;

public class InviteRecordAdapter extends BaseQuickAdapter<InviteRecord, BaseViewHolder> {
    public InviteRecordAdapter() {
        super(R.layout.item_invite_record);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, InviteRecord item) {
        helper.setText(R.id.tv_title, item.getNewUserNickname())
                .setText(R.id.tv_phone, item.getNewUserTel())
                .setText(R.id.tv_time, item.getInviteTime());
    }
}
