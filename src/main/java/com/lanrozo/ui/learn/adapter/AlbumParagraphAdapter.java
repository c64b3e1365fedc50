/*
 * Renders a sectioned list of album paragraphs: header rows show a title, and body rows show
 * either text or an image depending on the paragraph type. The header and body layouts are passed
 * to BaseSectionQuickAdapter, which calls convertHead for header sections and convert for the
 * rest.
 */
package com.lanrozo.ui.learn.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.learn.ParagraphSection;
import unnamed.ImageLoader;

import java.util.List;

public class AlbumParagraphAdapter extends BaseSectionQuickAdapter<ParagraphSection, BaseViewHolder> {

    public AlbumParagraphAdapter(List<ParagraphSection> data) {
        super(R.layout.item_paragraph, R.layout.item_paragraph_header, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ParagraphSection item) {
        // An empty or null header hides the title instead of showing blank text.
        if (TextUtils.isEmpty(item.header)) {
            helper.setGone(R.id.tv_title, false);
        } else {
            helper.setGone(R.id.tv_title, true)
                    .setText(R.id.tv_title, item.header);

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ParagraphSection item) {
        // Only the types "text" and "img" are handled; any other type leaves the row's views as
        // the recycled holder had them.
        if ("text".equals(item.t.getParagraph_type())) {
            helper.setGone(R.id.tv_paragraph_text, true);
            helper.setGone(R.id.tv_paragraph_img, false);
            // For a text paragraph, paragraph_content is the text itself, trimmed of surrounding
            // whitespace.
            helper.setText(R.id.tv_paragraph_text, "" + item.t.getParagraph_content().trim());
        } else if ("img".equals(item.t.getParagraph_type())) {
            helper.setGone(R.id.tv_paragraph_text, false);
            helper.setGone(R.id.tv_paragraph_img, true)
                    .addOnClickListener(R.id.tv_paragraph_img);
            ImageView imageView = (ImageView) helper.getView(R.id.tv_paragraph_img);

            // For an image paragraph, paragraph_content is used as the image address, with
            // icon_default_album as placeholder and error image.
            ImageLoader.load(mContext, item.t.getParagraph_content(), imageView, R.mipmap.icon_default_album, R.mipmap.icon_default_album);
        }
    }
}
