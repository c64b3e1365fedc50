package com.lanrozo.ui.learn.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.a.a.a.a.d_2;
import com.a.a.a.a.e_2;
import com.lanrozo.R;
import com.lanrozo.bean.learn.ParagraphSection;
import com.lanrozo.utils.GlideUtil;

import java.util.List;

/**
 * Sectioned list of album paragraphs, with header rows and paragraph rows that are either text or
 * an image.
 */
public class AlbumParagraphAdapter extends d_2<ParagraphSection, e_2> {

    public AlbumParagraphAdapter(List<ParagraphSection> data) {
        super(R.layout.item_paragraph, R.layout.item_paragraph_header, data);
    }

    @Override
    protected void convertHead(e_2 helper, ParagraphSection item) {
        // An empty header hides the title, so recycled headers do not keep an old title.
        if (TextUtils.isEmpty(item.header)) {
            helper.a(R.id.tv_title, false);
        } else {
            helper.a(R.id.tv_title, true)
                    .a(R.id.tv_title, item.header);

        }
    }

    @Override
    protected void convert(e_2 helper, ParagraphSection item) {
        // Each type shows one view and hides the other. Any other type changes neither view, so a
        // recycled row keeps its previous state.
        if ("text".equals(item.t.getParagraph_type())) {
            helper.a(R.id.tv_paragraph_text, true);
            helper.a(R.id.tv_paragraph_img, false);
            // Text content is trimmed and must not be null, or trim throws.
            helper.a(R.id.tv_paragraph_text, "" + item.t.getParagraph_content().trim());
        } else if ("img".equals(item.t.getParagraph_type())) {
            helper.a(R.id.tv_paragraph_text, false);
            helper.a(R.id.tv_paragraph_img, true)
                    .b(R.id.tv_paragraph_img);
            ImageView imageView = (ImageView) helper.e(R.id.tv_paragraph_img);

            GlideUtil.load(mContext, item.t.getParagraph_content(), imageView, R.mipmap.icon_default_album, R.mipmap.icon_default_album);
        }
    }
}
