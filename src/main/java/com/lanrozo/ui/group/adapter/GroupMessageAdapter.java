/*
 * Binds each group message to a row showing its body and its creation time, with the time shown
 * exactly as the item supplies it.
 */
package com.lanrozo.ui.group.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.group.GroupMessage;

public class GroupMessageAdapter extends BaseQuickAdapter<GroupMessage,BaseViewHolder> {
  public GroupMessageAdapter() {
    super(R.layout.item_group_message);
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, GroupMessage item) {
    helper.setText(R.id.content,item.getGroupMessageBody()).setText(R.id.time,item.getGroupMessageCreateTime());
  }
}
