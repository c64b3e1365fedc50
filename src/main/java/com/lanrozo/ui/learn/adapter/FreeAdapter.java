/*
 * Shows the free course list with a play or pause icon per row and keeps at most one entry marked
 * as playing. check marks the entry whose course_url matches the given VoiceBean and clears the
 * rest, and close clears them all; both refresh the whole list.
 */
package com.lanrozo.ui.learn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.VoiceBean;
import com.lanrozo.bean.learn.LeanData;

public class FreeAdapter extends BaseQuickAdapter<LeanData.FreeModuleBean.CourseListBean, BaseViewHolder> {
    public FreeAdapter() {
        super(R.layout.cell_main_trylist);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeanData.FreeModuleBean.CourseListBean item) {
        helper.setText(R.id.tv_title, item.getCourse_name());
        // A playing entry shows the pause icon, so tapping it reads as pausing.
        if (item.isPlay()) {
            helper.setImageResource(R.id.iv_icon2, R.mipmap.icon_pauce);
        } else {
            helper.setImageResource(R.id.iv_icon2, R.mipmap.icon_play_gray);
        }
    }

    public void check(VoiceBean bean) {
        // A null bean or a bean with no course_url leaves every entry and the display unchanged.
        if (bean == null || bean.getCourse_url() == null) {
            return;
        }

        for (int i = 0; i < mData.size(); i++) {
            if (bean.getCourse_url().equals(mData.get(i).getCourse_url())) {
                // If the match is already playing, the method returns without notifying; entries
                // before it in the list have already been set to not playing by then.
                if (mData.get(i).isPlay()) {
                    return;
                }
                mData.get(i).setPlay(true);
            } else {
                mData.get(i).setPlay(false);
            }
        }
        // A full refresh is used because up to two rows change: the old playing entry and the new
        // one.
        this.notifyDataSetChanged();
    }

    public void close() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setPlay(false);
        }
        this.notifyDataSetChanged();
    }
}
