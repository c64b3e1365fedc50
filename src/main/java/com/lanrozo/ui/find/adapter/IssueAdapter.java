/*
 * Multi-type list adapter for the question editor. Blocks of type "text" bind to a text layout
 * whose frame is clickable. Every other type, including a null type, binds to an image layout
 * loaded with Glide from the block's content.
 */
package com.lanrozo.ui.find.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.lanrozo.R;
import com.lanrozo.bean.find.IssueBean;

import java.util.List;

public class IssueAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<IssueBean, BaseViewHolder> {


	public IssueAdapter(@Nullable List<IssueBean> data) {
		super(data);

		setMultiTypeDelegate(new com.chad.library.adapter.base.util.MultiTypeDelegate<IssueBean>() {
			@Override
			protected int getItemType(IssueBean bean) {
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
	protected void convert(BaseViewHolder helper, IssueBean item) {
		if (helper.getItemViewType() == 0) {
			//文字
			helper.setText(R.id.et,item.getContent())
					.addOnClickListener(R.id.frame);
		} else {
			//图片
			Glide.with(mContext).load(item.getContent())
					.into((ImageView) helper.getView(R.id.image));
		}
		// The delete button's click is registered for both view types.
		helper.addOnClickListener(R.id.iv_delete);
	}
}
