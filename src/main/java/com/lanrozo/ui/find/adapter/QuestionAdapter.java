/*
 * Binds one row of the question list: the title, the view count with a reading suffix, a divider
 * hidden on the last row, and up to three answerer avatars.
 */
package com.lanrozo.ui.find.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.find.Question;
import unnamed.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuestionAdapter  extends BaseQuickAdapter<Question.QuestionListBean, BaseViewHolder> {

	public QuestionAdapter() {
		super(R.layout.item_question);
	}

	@Override
	protected void convert(BaseViewHolder helper, Question.QuestionListBean item) {
		helper.setText(R.id.title,item.getQuestion_title())
				.setText(R.id.tv_look,item.getPage_views()+"阅读");
		//判断最后一个item
		if (helper.getAdapterPosition() == mData.size() - 1) {
			// Passing false to setGone makes the divider GONE, which happens only for the last
			// item in mData.
			helper.setGone(R.id.divider,false);
		} else {
			helper.setGone(R.id.divider,true);
		}
		//3个圆形头像
		CircleImageView view1=(CircleImageView) helper.getView(R.id.head1);
		CircleImageView view2=(CircleImageView) helper.getView(R.id.head2);
		CircleImageView view3=(CircleImageView) helper.getView(R.id.head3);
		// Avatars are loaded only when the list is non-empty and ImageLoader reports that the
		// context can still be used by Glide. Otherwise all three slots are hidden.
		if (item.getAnswererAvatarList() != null&&item.getAnswererAvatarList().size() != 0
				&&ImageLoader.isValidContextForGlide(mContext)) {
			// Unused slots are made INVISIBLE rather than GONE, so they keep their space and the
			// shown avatars stay in place. A list of 5 takes the last branch and shows only the
			// first three.
			if (item.getAnswererAvatarList().size() == 1) {
				view1.setVisibility(View.VISIBLE);
				view2.setVisibility(View.INVISIBLE);
				view3.setVisibility(View.INVISIBLE);
				ImageLoader.loadAvatar(mContext,item.getAnswererAvatarList().get(0),view1,R.mipmap.course_default_avatar);
			}else if(item.getAnswererAvatarList().size() == 2){
				view1.setVisibility(View.VISIBLE);
				view2.setVisibility(View.VISIBLE);
				view3.setVisibility(View.INVISIBLE);
				ImageLoader.loadAvatar(mContext,item.getAnswererAvatarList().get(0),view1,R.mipmap.course_default_avatar);
				ImageLoader.loadAvatar(mContext,item.getAnswererAvatarList().get(1),view2,R.mipmap.course_default_avatar);
			}else {
				view1.setVisibility(View.VISIBLE);
				view2.setVisibility(View.VISIBLE);
				view3.setVisibility(View.VISIBLE);

				ImageLoader.loadAvatar(mContext,item.getAnswererAvatarList().get(0),view1,R.mipmap.course_default_avatar);
				ImageLoader.loadAvatar(mContext,item.getAnswererAvatarList().get(1),view2,R.mipmap.course_default_avatar);
				ImageLoader.loadAvatar(mContext,item.getAnswererAvatarList().get(2),view3,R.mipmap.course_default_avatar);
			}
		}else {
			view1.setVisibility(View.INVISIBLE);
			view2.setVisibility(View.INVISIBLE);
			view3.setVisibility(View.INVISIBLE);
		}
	}
}
