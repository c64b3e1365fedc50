package com.lanrozo.ui.learn.adapter;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.lanrozo.R;
import com.lanrozo.bean.VoiceBean;
import com.lanrozo.bean.learn.LeanData;

/**
 * Free trial list row; the icon shows pause for the playing item and play for the rest.
 */
public class FreeAdapter extends c_2<LeanData.FreeModuleBean.CourseListBean, e_2> {
    public FreeAdapter() {
        super(R.layout.cell_main_trylist);
    }

    @Override
    protected void convert(e_2 helper, LeanData.FreeModuleBean.CourseListBean item) {
        helper.a(R.id.tv_title, item.getCourse_name());
        if (item.isPlay()) {
            helper.b(R.id.iv_icon2, R.mipmap.icon_pauce);
        } else {
            helper.b(R.id.iv_icon2, R.mipmap.icon_play_gray);
        }
    }

    /**
     * Marks only the entry with a matching URL as playing and clears the others.
     */
    public void check(VoiceBean bean) {
        if (bean == null || bean.getCourse_url() == null) {
            return;
        }

        for (int i = 0; i < mData.size(); i++) {
            if (bean.getCourse_url().equals(mData.get(i).getCourse_url())) {
                // If the match is already playing, the loop stops early. Later rows keep their
                // flags and nothing is refreshed.
                if (mData.get(i).isPlay()) {
                    return;
                }
                mData.get(i).setPlay(true);
            } else {
                mData.get(i).setPlay(false);
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Clears the playing flag on every row, for example when playback stops.
     */
    public void close() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setPlay(false);
        }
        this.notifyDataSetChanged();
    }
}
