/*
 * Contract between a paged list screen and its presenter: the presenter takes a page size and page
 * number for each of three lists, and View receives the reply. The get*Success methods take a
 * first page, the load-more methods take a page to append, and completed or error end a request.
 */
package com.lanrozo.ui.find.fragment;

import com.lanrozo.bean.find.Question;
import com.lanrozo.bean.find.RecommendCourse;
import com.lanrozo.bean.find.Underline;

public interface FindChildContract {

    interface Presenter {

        /**
         * 获取推荐列表
         */
        void getRecommend(int pageSize, int pageNum);

        /**
         * 获取提问列表
         */
        void getQues(int pageSize, int pageNum);

        /**
         * 获取Underline列表
         */
        void getUnderline(int pageSize, int pageNum);
    }

    interface View {

        void getRecommendSuccess(RecommendCourse recommendCourse);


        void getQuesSuccess(Question question);

        void getUnderlineSuccess(Underline underline);

        void loadMoreRecommendSuccess(RecommendCourse recommendCourse);

        void loadMoreQuesSuccess(Question question);

        void loadMoreUnderlineSuccess(Underline underline);

        void completed();

        void error();
    }
}
