/*
 * Binds one entry of an answer's reward ranking: the avatar with a default fallback, the nickname,
 * and the reward fee divided by 100 shown after a plus sign.
 */
package com.lanrozo.ui.find.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.find.RewardPerson;
import unnamed.ImageLoader;

public class RewardRankAdapter extends BaseQuickAdapter<RewardPerson.RewardRankBean, BaseViewHolder> {

	public RewardRankAdapter() {
		super(R.layout.item_reward_rank);
	}

	@Override
	protected void convert(BaseViewHolder helper, RewardPerson.RewardRankBean item) {
		ImageLoader.loadAvatar(mContext,item.getUser_avatar(),(ImageView) helper.getView(R.id.head),R.mipmap.course_default_avatar);

		helper.setText(R.id.name,item.getUser_nickname())
				.setText(R.id.reward_num,"+"+item.getReward_fee()/100);
	}
}
