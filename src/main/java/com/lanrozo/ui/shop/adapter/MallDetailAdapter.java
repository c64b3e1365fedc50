/*
 * Renders detail paragraphs from item_mall_detail. Paragraphs of type "text" show the trimmed
 * content and hide the image. Paragraphs of type "img" load the content as an image source, hide
 * the text and make the image a child-click target. Any other type changes neither view, so a
 * recycled row keeps what it showed before.
 */
package com.lanrozo.ui.shop.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.learn.ParagraphBean;
import unnamed.ImageLoader;

public class MallDetailAdapter extends BaseQuickAdapter<ParagraphBean, BaseViewHolder> {

    public MallDetailAdapter() {
        super(R.layout.item_mall_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParagraphBean item) {
        if ("text".equals(item.getParagraph_type())) {
            helper.setVisible(R.id.tv_paragraph_text, true);
            helper.setVisible(R.id.tv_paragraph_img, false);
            helper.setText(R.id.tv_paragraph_text, item.getParagraph_content().trim());
        } else if ("img".equals(item.getParagraph_type())) {
            helper.setVisible(R.id.tv_paragraph_text, false);
            // Registering the image as a child click lets the host receive taps on it; text rows
            // never register it.
            helper.setVisible(R.id.tv_paragraph_img, true).addOnClickListener(R.id.tv_paragraph_img);
            ImageLoader.load(mContext, item.getParagraph_content(), (ImageView) helper.getView(R.id.tv_paragraph_img), R.mipmap.icon_default_album, R.mipmap.icon_default_album);

        }

    }
}
