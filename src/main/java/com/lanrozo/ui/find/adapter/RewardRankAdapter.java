package com.lanrozo.ui.find.adapter;

import android.widget.ImageView;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.lanrozo.R;
import com.lanrozo.bean.find.RewardPerson;
import com.lanrozo.utils.GlideUtil;

/**
 * Reward ranking rows.
 */
public class RewardRankAdapter extends c_2<RewardPerson.RewardRankBean, e_2> {

	public RewardRankAdapter() {
		super(R.layout.item_reward_rank);
	}

	@Override
	protected void convert(e_2 helper, RewardPerson.RewardRankBean item) {
		GlideUtil.loadAvatar(mContext,item.getUser_avatar(),(ImageView) helper.e(R.id.head),R.mipmap.course_default_avatar);

		helper.a(R.id.name,item.getUser_nickname())
				.a(R.id.reward_num,"+"+item.getReward_fee()/100);
	}
}
