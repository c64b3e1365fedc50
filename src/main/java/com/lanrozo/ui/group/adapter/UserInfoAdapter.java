/*
 * Shows users with nickname and circular avatar, using the same item_group layout as
 * GroupMemberAdapter. It never touches the label view, so that view keeps the visibility the
 * layout gives it.
 */
package com.lanrozo.ui.group.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.UserData;

import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.ImageUrls;

public class UserInfoAdapter extends BaseQuickAdapter<UserData,BaseViewHolder> {
  public UserInfoAdapter() {
    super(R.layout.item_group);
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, UserData item) {
    helper.setText(R.id.name,item.getUserNickname());
    new ImageLoader().load(mContext, ImageUrls.resolve(item.getUserAvatar()),new ImageOptions.Builder().circle().build()).into((ImageView) helper.getView(R.id.head));
  }
}
