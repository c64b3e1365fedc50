/*
 * MVP contract for search: the presenter fetches paged album results and hot words, and the view
 * receives the first page, later pages, hot words, failures and a completion signal.
 */
package com.lanrozo.ui.learn.activity;

import android.app.Activity;

import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.learn.AlbumSearchResult;
import com.lanrozo.bean.learn.HotSearchResult;
import com.lanrozo.mvp.BasePresenter;

public interface HomeSearchObjContract {
    interface View {
        void getDataSuccess(AlbumSearchResult albumSearchResult);//第一页返回数据

        void loadDataSuccess(AlbumSearchResult albumSearchResult);//加载更多

        void fail(BaseBean baseBean);//异常返回提示

        void getHotSuccess(HotSearchResult hotSearchResult);//返回热词

        /**
         * Called from the album search's completed callback; hot-word requests do not trigger it.
         */
        void getDataCompleted();
    }

    interface Presenter extends BasePresenter {
        void getData(String keyword, int pageSize, int pageNum, Activity activity);//加载课程

        void searchHot();
    }
}
