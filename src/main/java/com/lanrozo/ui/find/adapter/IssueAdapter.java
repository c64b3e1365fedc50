package com.lanrozo.ui.find.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.a.a.a.a.e_2;
import com.bumptech.glide.l;
import com.lanrozo.R;
import com.lanrozo.bean.find.IssueBean;

import java.util.List;

/**
 * Editor list with two row types: text blocks (type 0) and image blocks (type 1).
 */
public class IssueAdapter extends com.a.a.a.a.a_2<IssueBean, e_2> {


	public IssueAdapter(@Nullable List<IssueBean> data) {
		super(data);

		setMultiTypeDelegate(new com.a.a.a.a.g.b_2<IssueBean>() {
			@Override
			protected int getItemType(IssueBean bean) {
				// Any type other than "text" is treated as an image.
				if ("text".equals(bean.getType())) {
					return 0;
				} else {
					return 1;
				}
			}
		});

		getMultiTypeDelegate()
				.registerItemType(0,R.layout.edit_item_text)
				.registerItemType(1,R.layout.edit_item_img);
	}

	@Override
	protected void convert(e_2 helper, IssueBean item) {
		if (helper.getItemViewType() == 0) {
			//文字
			helper.a(R.id.et,item.getContent())
					.b(R.id.frame);
		} else {
			//图片
			l.c(mContext).a(item.getContent())
					.a((ImageView) helper.e(R.id.image));
		}
		// The delete button is wired on both row types.
		helper.b(R.id.iv_delete);
	}
}
