/*
 * Lists group members with nickname and circular avatar in the item_group layout.
 */
package com.lanrozo.ui.group.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.group.GroupMember;

import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.ImageUrls;

public class GroupMemberAdapter extends BaseQuickAdapter<GroupMember,BaseViewHolder> {
  public GroupMemberAdapter() {
    super(R.layout.item_group);
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, GroupMember item) {
    // The label's visibility is set from whether this row sits at adapter position 0. It is set
    // again on every bind, so a recycled view never keeps the first row's state.
    helper.setGone(R.id.label,helper.getAdapterPosition() == 0).setText(R.id.name,item.getGroupMemberNickname());
    new ImageLoader().load(mContext, ImageUrls.resolve(item.getGroupMemberAvatar()),new ImageOptions.Builder().circle().build()).into((ImageView) helper.getView(R.id.head));
  }
}
