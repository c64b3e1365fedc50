/*
 * Renders a course introduction as a list of mixed blocks, where each ImageText item shows either
 * a paragraph or an image depending on its type string.
 */
package com.lanrozo.ui.lesson.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.ImageText;

import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.ImageUrls;

public class CourseIntroduceAdapter extends BaseQuickAdapter<ImageText, BaseViewHolder> {
    public CourseIntroduceAdapter() {
        super(R.layout.item_course_introduce);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ImageText item) {
        // The body holds the text for "text" items and the image address for "img" items. Any
        // other type hides both views and leaves the row empty.
        if ("text".equals(item.getType())){
            helper.setGone(R.id.text, true)
                    .setGone(R.id.image, false)
                    .setText(R.id.text, item.getBody());
        }else if ("img".equals(item.getType())){
            helper.setGone(R.id.text, false)
                    .setGone(R.id.image, true);
            // The loader gets the item's stored width and height, so the image is laid out at
            // those dimensions.
            new ImageLoader().load(mContext, ImageUrls.resolve(item.getBody()),
                    new ImageOptions.Builder().size(item.getImgWidth(), item.getImgHeight()).build())
                    .into((ImageView) helper.getView(R.id.image));
        }else {
            helper.setGone(R.id.text, false)
                    .setGone(R.id.image, false);
        }
    }
}
