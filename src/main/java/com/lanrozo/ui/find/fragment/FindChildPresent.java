/*
 * Fetches the three paged find lists over the network and reports them to a
 * FindChildContract.View. Each request method sends page_size and page_num and adds the returned
 * subscription to mDisposables. Its callback then picks the view method by page number: page 0
 * goes to a first-page method, and any other page goes to a load-more method. Completion and
 * failure pass straight through to the view's completed and error.
 */
package com.lanrozo.ui.find.fragment;

import com.lanrozo.app.Api;
import com.lanrozo.bean.find.Question;
import com.lanrozo.bean.find.RecommendCourse;
import com.lanrozo.bean.find.Underline;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.LinkedHashMap;

public class FindChildPresent extends BasePresenterImpl implements FindChildContract.Presenter {

    /**
     * The screen that receives results; set once in the constructor and used from the network
     * callbacks.
     */
    private FindChildContract.View view;

    FindChildPresent(FindChildContract.View view) {
        this.view = view;
    }

    /**
     * 提问列表
     */
    @Override
    public void getQues(final int pageSize, final int pageNum) {
        // LinkedHashMap keeps the parameters in insertion order, page_size before page_num.
        LinkedHashMap<String, Object> maps = new LinkedHashMap<>();
        maps.put("page_size", pageSize);
        maps.put("page_num", pageNum);
        // The subscription is kept in mDisposables, the collection shared with the presenter base,
        // together with every other request this presenter starts.
        mDisposables.add(RetrofitFactory.getInstance().requestJava(Api.quesList, maps, Question.class, new NetWorkCallBack<Question>() {

            @Override
            public void completed() {
                // The base class's completion handling runs before the view is told to stop
                // refreshing.
                super.completed();
                view.completed();
            }

            @Override
            public void success(Question question) {
                // pageNum is captured from this call, so each reply is routed by the page it asked
                // for: a reply for page 0 replaces the list, and a reply for page 3 is appended.
                if (pageNum == 0) {
                    view.getQuesSuccess(question);
                } else {
                    view.loadMoreQuesSuccess(question);
                }
            }

            @Override
            public void error() {
                view.error();
            }
        }));
    }

    /**
     * 推荐列表
     */
    @Override
    public void getRecommend(final int pageSize, final int pageNum) {
        LinkedHashMap<String, Object> maps = new LinkedHashMap<>();
        maps.put("page_size", pageSize);
        maps.put("page_num", pageNum);
        mDisposables.add(RetrofitFactory.getInstance().requestJava(Api.recommendInfo, maps, RecommendCourse.class, new NetWorkCallBack<RecommendCourse>() {

            @Override
            public void completed() {
                super.completed();
                view.completed();
            }

            @Override
            public void success(RecommendCourse recommendCourse) {
                if (pageNum == 0) {
                    view.getRecommendSuccess(recommendCourse);
                } else {
                    view.loadMoreRecommendSuccess(recommendCourse);
                }
            }

            @Override
            public void error() {
                view.error();
            }
        }));
    }

    /**
     * Underline列表
     */
    @Override
    public void getUnderline(final int pageSize, final int pageNum) {
        LinkedHashMap<String, Object> maps = new LinkedHashMap<>();
        maps.put("page_size", pageSize);
        maps.put("page_num", pageNum);
        mDisposables.add(RetrofitFactory.getInstance().requestJava(Api.underlineList, maps, Underline.class, new NetWorkCallBack<Underline>() {

            @Override
            public void completed() {
                super.completed();
                view.completed();
            }

            @Override
            public void success(Underline underline) {
                if (pageNum == 0) {
                    view.getUnderlineSuccess(underline);
                } else {
                    view.loadMoreUnderlineSuccess(underline);
                }
            }

            @Override
            public void error() {
                view.error();
            }
        }));
    }
}
