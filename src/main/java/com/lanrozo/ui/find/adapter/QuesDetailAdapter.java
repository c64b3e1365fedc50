/*
 * Shows one block of a posted question as either text or an image in a single row layout,
 * switching which of the two views is visible.
 */
package com.lanrozo.ui.find.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.find.IssueBean;
import unnamed.ImageLoader;

public class QuesDetailAdapter   extends BaseQuickAdapter<IssueBean, BaseViewHolder> {

	public QuesDetailAdapter() {
		super(R.layout.item_issue_detail_ques);
	}

	@Override
	protected void convert(BaseViewHolder helper, IssueBean item) {
		if(item!=null){
			TextView mTextView = helper.getView(R.id.text);
			ImageView mImageView = helper.getView(R.id.image);

			// Anything not typed "text" is treated as an image URL, with the default banner used
			// as both the placeholder and the error image. Null items are skipped entirely.
			if ("text".equals(item.getType())) {
				mTextView.setVisibility(View.VISIBLE);
				mImageView.setVisibility(View.GONE);
				mTextView.setText(item.getContent());
			} else {
				mTextView.setVisibility(View.GONE);
				mImageView.setVisibility(View.VISIBLE);
				ImageLoader.load(mContext, item.getContent(), mImageView, R.mipmap.icon_default_banner, R.mipmap.icon_default_banner);
		}}
	}
}
