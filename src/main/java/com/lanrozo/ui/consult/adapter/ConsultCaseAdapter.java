/*
 * Binds each consult case to a grid cell: its cover image, loaded from a resolved URL with a
 * default picture while loading and on failure, plus its title and subtitle.
 */
package com.lanrozo.ui.consult.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.ConsultCaseData;

import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.ImageUrls;

public class ConsultCaseAdapter extends BaseQuickAdapter<ConsultCaseData, BaseViewHolder> {

  public ConsultCaseAdapter() {
    super(R.layout.item_consult_case);
  }

  @Override
  public void convert(BaseViewHolder helper, ConsultCaseData item) {
    // One picture serves as both placeholder and error image, so a missing cover looks the same as
    // one still loading.
    new ImageLoader()
        .load(mContext, ImageUrls.resolve(item.getCaseCover()), new ImageOptions.Builder()
            .placeholder(R.mipmap.icon_default_short)
            .error(R.mipmap.icon_default_short).build()
        )
        .into((ImageView) helper.getView(R.id.iv));

    helper.setText(R.id.tv_title, item.getCaseTitle())
        .setText(R.id.tv_subtitle, item.getCaseSubtitle());
  }
}
