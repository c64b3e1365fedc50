package com.lanrozo.ui.find.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.lanrozo.R;
import com.lanrozo.bean.find.Answer;
import com.lanrozo.utils.GlideUtil;

/**
 * Answer list rows on the question detail screen.
 */
public class IssueDetailAdapter  extends c_2<Answer.AnswerListBean, e_2> {

	public IssueDetailAdapter() {
		super(R.layout.item_issue_detail_comment);
	}

	@Override
	protected void convert(e_2 helper, Answer.AnswerListBean item) {
		ImageView head=(ImageView) helper.e(R.id.head);
		TextView label=(TextView)helper.e(R.id.label);
		ImageView praise=(ImageView) helper.e(R.id.praise);

		GlideUtil.loadAvatar(mContext,item.getUser_avatar(),head,R.mipmap.course_default_avatar);

		helper.a(R.id.name,item.getUser_nickname())
				.a(R.id.content,item.getAnswer_body());
		// Users without an honor label show neither the label nor the praise button; the praise
		// click is wired only when they are shown.
		if(TextUtils.isEmpty(item.getUser_honor())){
			label.setVisibility(View.GONE);
			praise.setVisibility(View.GONE);
		}else {
			label.setVisibility(View.VISIBLE);
			praise.setVisibility(View.VISIBLE);

			label.setText(item.getUser_honor());
			helper.b(R.id.praise);
		}
	}
}
