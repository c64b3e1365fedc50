package com.lanrozo.ui.find.adapter;

import android.widget.ImageView;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.lanrozo.R;
import com.lanrozo.bean.find.Underline;
import com.lanrozo.utils.GlideUtil;

/**
 * Offline course rows; reuses the recommend row layout.
 */
public class UnderlineAdapter extends c_2<Underline.OfflineCourseListBean, e_2> {

	public UnderlineAdapter() {
		super(R.layout.item_recommand);
	}

	@Override
	protected void convert(e_2 helper, Underline.OfflineCourseListBean item) {
		helper.a(R.id.title,item.getOffline_course_title())
				.a(R.id.content,item.getOffline_course_subtitle());
		ImageView view=(ImageView)helper.e(R.id.cover);
		GlideUtil.load(mContext,item.getOffline_course_cover(),view,
				R.mipmap.icon_default_banner,R.mipmap.icon_default_banner);
	}
}
