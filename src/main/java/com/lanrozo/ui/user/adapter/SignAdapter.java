/*
 * Draws a seven-day sign-in strip in which each cell takes a seventh of the screen width. Each
 * cell shows the day, or a today label, plus a point badge and lines linking it to its neighbours.
 * Line color depends on whether this day and the next day are signed. The badge gives +1 on the
 * first day, +2 on days two to five and +3 on days six and seven.
 */
package com.lanrozo.ui.user.adapter;

import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.user.Sign;

import java.text.SimpleDateFormat;
import java.util.Locale;

import unnamed.DensityUtil;

public class SignAdapter extends BaseQuickAdapter<Sign, BaseViewHolder> {
    /**
     * Two-digit month and day joined by a dot, used for every day except today.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("MM.dd", Locale.getDefault());

    public SignAdapter() {
        super(R.layout.item_sign_in);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Sign item) {
        int width = DensityUtil.getScreenWidth(mContext);
        ViewGroup.LayoutParams lp = helper.itemView.getLayoutParams();
        // Resetting the width on each bind makes seven cells span the screen; integer division
        // drops the remainder, so 1080 / 7 = 154 px per cell leaves 2 px unused.
        lp.width = width / 7;
        helper.itemView.setLayoutParams(lp);

        // Only the first cell has no line on its left.
        helper.setVisible(R.id.start_line, helper.getLayoutPosition() != 0);
        helper.setText(R.id.time, DateUtils.isToday(item.getTime().getTime()) ? "今天" : format.format(item.getTime()));
        // Position 6 is treated as the last cell, so its right line is always dashed; every
        // earlier position reads the next item, so the list needs at least seven entries.
        if (helper.getLayoutPosition() == 6) {
            helper.setBackgroundRes(R.id.end_line, R.drawable.bg_sign_dash);
        } else {
            // When the next day is signed, both lines turn solid; the isSign branch below then
            // sets the start line again from this day alone, so that later call decides it.
            if (mData.get(helper.getAdapterPosition() + 1).isSign()) {
                helper.setBackgroundColor(R.id.start_line, ContextCompat.getColor(mContext, R.color.main_color))
                        .setBackgroundColor(R.id.end_line, ContextCompat.getColor(mContext, R.color.main_color));
            } else {
                helper.setBackgroundRes(R.id.end_line, R.drawable.bg_sign_dash);
            }
        }
        if (item.isSign()) {
            helper.setBackgroundRes(R.id.point, R.mipmap.icon_signed)
                    .setTextColor(R.id.point, Color.WHITE)
                    .setBackgroundColor(R.id.start_line, ContextCompat.getColor(mContext, R.color.main_color));
        } else {
            helper.setBackgroundRes(R.id.point, R.mipmap.icon_sign)
                    .setTextColor(R.id.point, ContextCompat.getColor(mContext, R.color.mine_shaft))
                    .setBackgroundRes(R.id.start_line, R.drawable.bg_sign_dash);
        }
        // Points depend only on position; positions past 6 get no badge text here.
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.setText(R.id.point, "+1");
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                helper.setText(R.id.point, "+2");
                break;
            case 5:
            case 6:
                helper.setText(R.id.point, "+3");
                break;
        }
    }
}
