/*
 * Declares a presenter and view pair for one paged module list: the presenter fetches a page by
 * user and module id, and the view receives first-page or later-page results, then completed or
 * error.
 */
package com.lanrozo.ui.learn.fragment;

import com.lanrozo.bean.learn.LeanData;
import com.lanrozo.mvp.BasePresenter;

public interface LeassonChildContract {
    interface Presenter extends BasePresenter {
        void getList(String userId, String moduleId, int pageSize, int pageNum);
    }

    interface View {
        void getTopMoudleSuccess(LeanData.MarketModule result);

        void loadMoreTopMoudleSuccess(LeanData.MarketModule result);

        void getMarketSuccess(LeanData.MarketModule result);

        void loadMoreMarketSuccess(LeanData.MarketModule result);

        void completed();

        void error();


    }
}
