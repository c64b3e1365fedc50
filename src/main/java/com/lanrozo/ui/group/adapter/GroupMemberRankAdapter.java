/*
 * Lists members in ranking order, showing a rank derived from row position, circular avatar,
 * nickname and formatted stay time.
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
import unnamed.LiveColumnLauncher;

//成员排行榜适配器
public class GroupMemberRankAdapter extends BaseQuickAdapter<GroupMember,BaseViewHolder> {
  public GroupMemberRankAdapter() {
    super(R.layout.item_group_member);
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, GroupMember item) {
    new ImageLoader().load(mContext, ImageUrls.resolve(item.getGroupMemberAvatar()),new ImageOptions.Builder().circle().build()).into((ImageView) helper.getView(R.id.head));
    // The rank is position + 1, so the data must already be sorted by rank; position 0 shows "1".
    // Seconds become milliseconds through 1000L, which makes the product a long: 90 seconds gives
    // 90000.
    helper.setText(R.id.rank,String.valueOf(helper.getAdapterPosition()+1))
        .setText(R.id.name,item.getGroupMemberNickname())
        .setText(R.id.time, LiveColumnLauncher.formatDuration(item.getAlbumPageStaySeconds() *1000L));
  }
}
