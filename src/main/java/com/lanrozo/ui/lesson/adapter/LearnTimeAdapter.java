/*
 * Lists study-time ranking rows, each with a rank number, a nickname, the stay time formatted as a
 * duration and a circular avatar that falls back to a default icon.
 */
package com.lanrozo.ui.lesson.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.course.Rank;

import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.ImageUrls;
import unnamed.LiveColumnLauncher;

public class LearnTimeAdapter extends BaseQuickAdapter<Rank, BaseViewHolder> {

    public LearnTimeAdapter() {
        super(R.layout.item_learn_time);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Rank item) {
        // Row 0 gets an extra spacer and takes its rank from the later row with the same user id.
        // User ids [A, B, A, C] give row 0 the rank "2". If several rows match, the last one wins.
        // If none match, the rank text is not set here. Every other row shows its layout position
        // as its rank.
        if (helper.getLayoutPosition() == 0){
            helper.setGone(R.id.space, true);
            for (int i = 0; i < mData.size(); i++) {
                if (i != 0 && mData.get(i).getUserId().equals(mData.get(0).getUserId())){
                    helper.setText(R.id.rank, String.valueOf(i));
                }
            }
        }else {
            helper.setGone(R.id.space, false);
            helper.setText(R.id.rank, String.valueOf(helper.getLayoutPosition()));
        }
        helper.setText(R.id.name, item.getUserNickname())
                .setText(R.id.time, LiveColumnLauncher.formatDuration(item.getStaySeconds() * 1000));
        new ImageLoader().load(mContext, ImageUrls.resolve(item.getUserAvatar()),
                new ImageOptions.Builder().error(R.mipmap.icon_default_avatar)
                        .placeholder(R.mipmap.icon_default_avatar)
                        .circle().build()).into((ImageView) helper.getView(R.id.head));
    }
}
