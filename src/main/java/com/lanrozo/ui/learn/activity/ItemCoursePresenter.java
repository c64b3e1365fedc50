/*
 * Builds the request for one page of albums filtered by tag and hands the network result to the
 * view. Which success callback runs depends only on the page number: page 0 counts as a fresh
 * load, and any other page as a load-more. Each request's disposable is added to mDisposables,
 * inherited from BasePresenterImpl.
 */
package com.lanrozo.ui.learn.activity;

import android.text.TextUtils;

import com.lanrozo.app.Api;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.learn.AlbumList;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.LinkedHashMap;

public class ItemCoursePresenter extends BasePresenterImpl implements ItemCourseContract.Presenter {
    private ItemCourseContract.View view;

    public ItemCoursePresenter(ItemCourseContract.View view) {
        this.view = view;
    }


    @Override
    public void getCourse(String userId, String deviceId,  String courseTag,
                         final int pageNum, int pageSize) {
        // LinkedHashMap keeps the parameters in insertion order. A null or empty userId, deviceId
        // or courseTag is left out instead of being sent empty, while page_size and page_num are
        // always sent.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("device_id", deviceId);
        }
        if (!TextUtils.isEmpty(courseTag)) {
            params.put("album_tag", courseTag);
        }
        params.put("page_size", pageSize);
        params.put("page_num", pageNum);
        mDisposables.add(RetrofitFactory.getInstance().requestJava(Api.homeSearchTag, params,     AlbumList.class,
                new NetWorkCallBack<AlbumList>() {
                    @Override
                    public void success(AlbumList courseBeanList) {
                        // pageNum is final so this callback can capture it; for example, 0
                        // replaces the list and 2 appends to it.
                        if (pageNum == 0) {
                            view.getCourseSuccess(courseBeanList);
                        } else {
                            view.loadMoreCourseSuccess(courseBeanList);
                        }
                    }

                    @Override
                    public void fail(BaseBean baseBean) {
                        view.fail();
                    }

                    @Override
                    public void completed() {
                        // Runs the base completion handling first, then lets the view stop its
                        // spinner.
                        super.completed();
                        view.completed();
                    }
                }));
    }
}
