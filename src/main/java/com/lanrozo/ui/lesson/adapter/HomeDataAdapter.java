/*
 * Binds a mixed home list whose row layout is chosen by each entity's item type, as registered in
 * the constructor. convert switches on that type and casts the entity to the matching bean before
 * filling its row. Every cover goes through loadImage, which uses one placeholder for both loading
 * and error.
 */
package com.lanrozo.ui.lesson.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.course.Album;
import com.lanrozo.bean.course.ConsultCase;
import com.lanrozo.bean.course.HomeMultipleEntity;
import com.lanrozo.bean.course.ShortCourse;
import com.lanrozo.bean.live.LiveColumn;
import com.lanrozo.bean.other.HomeFreeImage;
import com.lanrozo.bean.other.HomeHeader;

import java.util.ArrayList;

import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.ImageUrls;

/**
 * The older home list: section headers, lives, the free-area picture, short videos, consult cases
 * and new albums, each in its own row layout (item types of HomeMultipleEntity).
 */
public class HomeDataAdapter extends BaseMultiItemQuickAdapter<HomeMultipleEntity, BaseViewHolder> {

    public HomeDataAdapter() {
        // The adapter starts with an empty data list.
        super(new ArrayList<>());
        addItemType(HomeMultipleEntity.ITEM_HEADER, R.layout.item_course_datalog_header);
        addItemType(HomeMultipleEntity.ITEM_LIVE, R.layout.cell_home_live);
        // ITEM_FREE and ITEM_SHORT share cell_home_grid but remain distinct view types, so
        // RecyclerView keeps their rows in separate pools and a free row's click listener is never
        // carried onto a short video row.
        addItemType(HomeMultipleEntity.ITEM_FREE, R.layout.cell_home_grid);
        addItemType(HomeMultipleEntity.ITEM_SHORT, R.layout.cell_home_grid);
        addItemType(HomeMultipleEntity.ITEM_CONSULT, R.layout.item_consult_case);
        addItemType(HomeMultipleEntity.ITEM_NEW, R.layout.item_album);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultipleEntity item) {
        switch (item.getItemType()) {
            case HomeMultipleEntity.ITEM_HEADER: {
                // Each cast relies on types matching classes: an entity reporting ITEM_HEADER must
                // be a HomeHeader, or a ClassCastException follows.
                HomeHeader header = (HomeHeader) item;
                TextView title = helper.getView(R.id.tv_title);
                title.setText(header.getTitle());
                // Zero leaves top and bottom without a drawable; the start and end resource ids
                // come from the header.
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(header.getStartDrawable(), 0, header.getEndDrawable(), 0);
                // The subtitle view is visible only when the header has a subtitle.
                helper.setText(R.id.tv_type, header.getSubtitle())
                        .setGone(R.id.tv_type, header.getSubtitle() != null);
                // The listener is set on every bind, null included, so a recycled header does not
                // keep the previous header's click action.
                helper.getView(R.id.tv_type).setOnClickListener(header.getOnClickListener());
                break;
            }
            case HomeMultipleEntity.ITEM_LIVE: {
                LiveColumn live = (LiveColumn) item;
                helper.setText(R.id.tv_title, live.getColumnTitle())
                        .setText(R.id.tv_subtitle, live.getColumnSubtitle())
                        .setText(R.id.tv_time, live.getColumnStartTime());
                loadImage(helper.getView(R.id.iv_cover), live.getColumnCoverImg(), R.mipmap.icon_default_banner);
                break;
            }
            case HomeMultipleEntity.ITEM_FREE: {
                HomeFreeImage free = (HomeFreeImage) item;
                loadImage(helper.getView(R.id.iv_cover), free.getImage(), R.mipmap.icon_default_banner);
                // Of the rows bound here, only the free picture is clickable as a whole; its
                // listener comes from the bean.
                helper.itemView.setOnClickListener(free.getOnClickListener());
                break;
            }
            case HomeMultipleEntity.ITEM_SHORT: {
                ShortCourse shortCourse = (ShortCourse) item;
                helper.setText(R.id.tv_title, shortCourse.getShortVideoTitle())
                        .setText(R.id.tv_subtitle, shortCourse.getAlbumTitle());
                loadImage(helper.getView(R.id.iv_cover), shortCourse.getShortVideoCover(), R.mipmap.icon_default_short);
                break;
            }
            case HomeMultipleEntity.ITEM_CONSULT: {
                ConsultCase consultCase = (ConsultCase) item;
                helper.setText(R.id.tv_title, consultCase.getTitle())
                        .setText(R.id.tv_subtitle, consultCase.getDescription());
                loadImage(helper.getView(R.id.iv), consultCase.getCoverUrl(), R.mipmap.icon_default_short);
                break;
            }
            case HomeMultipleEntity.ITEM_NEW: {
                Album album = (Album) item;
                helper.setText(R.id.tv_title, album.getTitle())
                        .setText(R.id.tv_subtitle, album.getDescription());
                loadImage(helper.getView(R.id.cover), album.getCoverUrl(), R.mipmap.icon_default_album);
                break;
            }
        }
    }

    private void loadImage(ImageView view, String url, int placeholder) {
        // The same placeholder shows while loading and when loading fails; for example, lives and
        // the free picture both use icon_default_banner.
        new ImageLoader().load(mContext, ImageUrls.resolve(url),
                new ImageOptions.Builder().placeholder(placeholder).error(placeholder).build()).into(view);
    }
}
