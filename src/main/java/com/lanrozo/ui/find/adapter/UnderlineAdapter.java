/*
 * Binds an offline course row into the same item_recommand layout that RecommendAdapter uses. It
 * fills the title, subtitle and cover through the same view ids, with the default banner as both
 * the placeholder and the error image.
 */
package com.lanrozo.ui.find.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.find.Underline;
import unnamed.ImageLoader;

public class UnderlineAdapter extends BaseQuickAdapter<Underline.OfflineCourseListBean, BaseViewHolder> {

	public UnderlineAdapter() {
		super(R.layout.item_recommand);
	}

	@Override
	protected void convert(BaseViewHolder helper, Underline.OfflineCourseListBean item) {
		helper.setText(R.id.title,item.getOffline_course_title())
				.setText(R.id.content,item.getOffline_course_subtitle());
		ImageView view=(ImageView)helper.getView(R.id.cover);
		ImageLoader.load(mContext,item.getOffline_course_cover(),view,
				R.mipmap.icon_default_banner,R.mipmap.icon_default_banner);
	}
}
