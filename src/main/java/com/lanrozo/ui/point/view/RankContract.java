/*
 * Declares leaderboard loading and liking: the presenter fetches the ranks and sends likes, and
 * the view gets a result, or a NewBaseBean on failure, for each.
 */
package com.lanrozo.ui.point.view;

import com.lanrozo.bean.NewBaseBean;
import com.lanrozo.bean.point.PointRank;
import com.lanrozo.mvp.BasePresenter;

public class RankContract {
    interface Presenter extends BasePresenter {
        void getRank();

        /**
         * 点赞
         */
        void like(int likeFlag, String rankId);
    }

    interface View {
        void getRankSuccess(PointRank pointRank);

        void getRankFail(NewBaseBean newBaseBean);

        void likeSuccess();

        void likeFail(NewBaseBean newBaseBean);
    }
}
