/*
 * Binds a recommended event row with its name, mark text and cover image, using the default banner
 * as both the placeholder and the error image.
 */
package com.lanrozo.ui.find.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.find.RecommendCourse;
import unnamed.ImageLoader;

public class RecommendAdapter extends BaseQuickAdapter<RecommendCourse.EventListBean, BaseViewHolder> {

	public RecommendAdapter() {
		super(R.layout.item_recommand);
	}

	@Override
	protected void convert(BaseViewHolder helper, RecommendCourse.EventListBean item) {
		helper.setText(R.id.title,item.getEvent_name())
				.setText(R.id.content,item.getEvent_mark());
		ImageView view=(ImageView)helper.getView(R.id.cover);
		ImageLoader.load(mContext,item.getImg_plus(),view,R.mipmap.icon_default_banner,R.mipmap.icon_default_banner);
	}
}
