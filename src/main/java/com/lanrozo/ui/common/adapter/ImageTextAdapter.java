/*
 * Renders a mixed list of ImageText entries in one row layout that holds both an image and a text
 * view, switching on the entry's type string. Rows are recycled, so each branch undoes what
 * another branch may have left behind. The text branches clear the image and restore its height
 * through resetImageHeight, and the image branch blanks the text.
 */
package com.lanrozo.ui.common.adapter;

import androidx.annotation.NonNull;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.DensityUtil;
import unnamed.ImageUrls;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.ImageText;

public class ImageTextAdapter extends BaseQuickAdapter<ImageText, BaseViewHolder> {

    public ImageTextAdapter() {
        super(R.layout.item_image_text_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ImageText item) {
        if ("img".equals(item.getType())) {
            helper.setText(R.id.tv, "");
            ImageView iv = helper.getView(R.id.iv);
            // Row width is the screen width less 26dp, and the image height is scaled to keep the
            // source aspect ratio. Example: a 1080px screen at density 3 gives 1080 - 78 = 1002px,
            // and an 800x400 image gives k = 2 and a height of 501px.
            int width = DensityUtil.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 26.0F);
            // A zero image height makes k infinite, so the computed view height becomes 0.
            float k = item.getImgWidth() / (float) item.getImgHeight();
            ViewGroup.LayoutParams params = iv.getLayoutParams();
            params.height = (int) (width / k);
            iv.setLayoutParams(params);
            new ImageLoader().load(mContext, ImageUrls.resolve(item.getBody()), new ImageOptions.Builder().placeholder(R.mipmap.icon_default_banner).error(R.mipmap.icon_default_banner).build()).into((ImageView) helper.getView(R.id.iv));
        } else if ("title".equals(item.getType())) {
            new ImageLoader().clear(mContext, (ImageView) helper.getView(R.id.iv));
            resetImageHeight(helper);
            TextView tv = helper.getView(R.id.tv);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setText(item.getBody());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setPadding(0, DensityUtil.dp2px(mContext, 15.0F), 0, 0);
        } else if ("text".equals(item.getType())) {
            new ImageLoader().clear(mContext, (ImageView) helper.getView(R.id.iv));
            resetImageHeight(helper);
            TextView tv = helper.getView(R.id.tv);
            tv.setTypeface(Typeface.DEFAULT);
            tv.setText(item.getBody());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setPadding(0, DensityUtil.dp2px(mContext, 10.0F), 0, DensityUtil.dp2px(mContext, 10.0F));
        } else {
            helper.setText(R.id.tv, "");
            new ImageLoader().clear(mContext, (ImageView) helper.getView(R.id.iv));
        }
    }

    private void resetImageHeight(BaseViewHolder helper) {
        ImageView iv = helper.getView(R.id.iv);
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        iv.setLayoutParams(params);
    }
}
