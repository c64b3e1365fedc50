/*
 * Binds one answer row: the avatar through ImageLoader with a default placeholder, the nickname
 * and the answer body, plus an honor label and praise icon that depend on the user's honor text.
 */
package com.lanrozo.ui.find.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.find.Answer;
import unnamed.ImageLoader;

public class IssueDetailAdapter  extends BaseQuickAdapter<Answer.AnswerListBean, BaseViewHolder> {

	public IssueDetailAdapter() {
		super(R.layout.item_issue_detail_comment);
	}

	@Override
	protected void convert(BaseViewHolder helper, Answer.AnswerListBean item) {
		ImageView head=(ImageView) helper.getView(R.id.head);
		TextView label=(TextView)helper.getView(R.id.label);
		ImageView praise=(ImageView) helper.getView(R.id.praise);

		ImageLoader.loadAvatar(mContext,item.getUser_avatar(),head,R.mipmap.course_default_avatar);

		helper.setText(R.id.name,item.getUser_nickname())
				.setText(R.id.content,item.getAnswer_body());
		// The label and praise icon are shown together only when the user has an honor string. The
		// praise icon receives a click listener only in that case.
		if(TextUtils.isEmpty(item.getUser_honor())){
			label.setVisibility(View.GONE);
			praise.setVisibility(View.GONE);
		}else {
			label.setVisibility(View.VISIBLE);
			praise.setVisibility(View.VISIBLE);

			label.setText(item.getUser_honor());
			helper.addOnClickListener(R.id.praise);
		}
	}
}
