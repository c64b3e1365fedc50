package com.lanrozo.ui.find.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.lanrozo.R;
import com.lanrozo.bean.find.IssueBean;
import com.lanrozo.utils.GlideUtil;

/**
 * Shows one question block, either text or image, in the question detail.
 */
public class QuesDetailAdapter   extends c_2<IssueBean, e_2> {

	public QuesDetailAdapter() {
		super(R.layout.item_issue_detail_ques);
	}

	@Override
	protected void convert(e_2 helper, IssueBean item) {
		if(item!=null){
			TextView mTextView = helper.e(R.id.text);
			ImageView mImageView = helper.e(R.id.image);

			// Any type other than "text" is shown as an image loaded from the content URL.
			if ("text".equals(item.getType())) {
				mTextView.setVisibility(View.VISIBLE);
				mImageView.setVisibility(View.GONE);
				mTextView.setText(item.getContent());
			} else {
				mTextView.setVisibility(View.GONE);
				mImageView.setVisibility(View.VISIBLE);
				GlideUtil.load(mContext, item.getContent(), mImageView, R.mipmap.icon_default_banner, R.mipmap.icon_default_banner);
		}}
	}
}
