/*
 * Renders each join request as a row with nickname, inviter label, circular avatar and a status
 * view. Only rows whose status is not 1 get a clickable status view. Clicks on it go to the
 * adapter's item-child listener, which ApplyGroupFragment uses to approve the request.
 */
package com.lanrozo.ui.group.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.group.ApplyGroup;

import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.ImageUrls;

public class ApplyGroupAdapter extends BaseQuickAdapter<ApplyGroup,BaseViewHolder> {
  public ApplyGroupAdapter() {
    super(R.layout.item_apply_group);
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, ApplyGroup item) {
    helper.setText(R.id.name,item.getGroupMemberNickname()).setText(R.id.invite_name,"邀请人："+item.getGroupMemberInviterNickname());
    new ImageLoader().load(mContext, ImageUrls.resolve(item.getGroupMemberAvatar()),new ImageOptions.Builder().circle().build()).into((ImageView) helper.getView(R.id.head));
    // Status 1 counts as approved: the label reads as agreed, turns grey and has its background
    // removed. No child click is registered, so the row cannot be approved twice.
    if (item.getGroupMemberStatus() == 1) {
      //已同意
      helper.setText(R.id.state,"已同意").setTextColor(R.id.state,ContextCompat.getColor(mContext,R.color.color666666))
      .setBackgroundRes(R.id.state,0);
    }else {
      // Any status other than 1, such as 0 or an unknown code, shows the agree button.
      // addOnClickListener makes R.id.state report to OnItemChildClickListener with this row's
      // position.
      helper.setText(R.id.state,"同意")
          .setTextColor(R.id.state, ContextCompat.getColor(mContext, R.color.white))
          .setBackgroundRes(R.id.state, R.drawable.bg_ff654f_3)
          .addOnClickListener(R.id.state);
    }
  }
}
