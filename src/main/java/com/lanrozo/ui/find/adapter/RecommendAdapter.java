package com.lanrozo.ui.find.adapter;

import android.widget.ImageView;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.lanrozo.R;
import com.lanrozo.bean.find.RecommendCourse;
import com.lanrozo.utils.GlideUtil;

/**
 * Recommended event rows: name, note and cover image.
 */
public class RecommendAdapter extends c_2<RecommendCourse.EventListBean, e_2> {

	public RecommendAdapter() {
		super(R.layout.item_recommand);
	}

	@Override
	protected void convert(e_2 helper, RecommendCourse.EventListBean item) {
		helper.a(R.id.title,item.getEvent_name())
				.a(R.id.content,item.getEvent_mark());
		ImageView view=(ImageView)helper.e(R.id.cover);
		GlideUtil.load(mContext,item.getImg_plus(),view,R.mipmap.icon_default_banner,R.mipmap.icon_default_banner);
	}
}
