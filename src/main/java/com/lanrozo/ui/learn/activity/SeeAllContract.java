/*
 * Links the see-all screen to its presenter: getList asks for one page of a module, and the View
 * receives the result. Page 0 goes to getMarketSuccess or getTopMoudleSuccess and later pages go
 * to the loadMore methods, split between module "7" and the others.
 */
package com.lanrozo.ui.learn.activity;

import com.lanrozo.bean.learn.LeanData;
import com.lanrozo.mvp.BasePresenter;

public interface SeeAllContract {
    interface Presenter extends BasePresenter{
        /**
         * 获取模块数据
         * @param userId
         * @param moduleId
         * @param page_size
         * @param page_num
         */
        void getList(String userId, String moduleId, int page_size, int page_num);
    }
    interface View{
        /**
         * 完成
         */
        void completed();

        /**
         * 失败
         */
        void fail();

        /**
         * 获取模块数据
         */
        void getTopMoudleSuccess(LeanData.MarketModule data);
        /**
         * 获取更多模块数据
         */
        void loadMoreTopMoudleSuccess(LeanData.MarketModule data);

        /**
         * 获取市场模块数据
         */
        void getMarketSuccess(LeanData.MarketModule data);
        /**
         * 获取更多市场模块数据
         */
        void loadMoreMarketSuccess(LeanData.MarketModule data);
    }
}
