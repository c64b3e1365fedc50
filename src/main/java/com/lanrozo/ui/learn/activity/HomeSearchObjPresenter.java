/*
 * Runs the search requests through RetrofitFactory and sends each outcome to the view. getData
 * fetches one page of albums, passing page 0 to getDataSuccess and later pages to loadDataSuccess,
 * then calls getDataCompleted; searchHot fetches hot words. Each request's handle goes into
 * mDisposables from BasePresenterImpl.
 */
package com.lanrozo.ui.learn.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.lanrozo.app.Api;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.learn.AlbumSearchResult;
import com.lanrozo.bean.learn.HotSearchResult;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.LinkedHashMap;

public class HomeSearchObjPresenter extends BasePresenterImpl implements HomeSearchObjContract.Presenter {

    HomeSearchObjContract.View view;

    public HomeSearchObjPresenter(HomeSearchObjContract.View view) {
        this.view = view;
    }

    @Override
    public void getData(String keyword, final int pageSize, final int pageNum, Activity activity) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // LinkedHashMap keeps the order keyword, page_size, page_num; a null or empty keyword is
        // left out, so the request carries only the two paging values.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        params.put("page_size", pageSize);
        params.put("page_num", pageNum);
        mDisposables.add(RetrofitFactory.getInstance().requestJava(Api
                .homeSearch, params, AlbumSearchResult.class, new NetWorkCallBack<AlbumSearchResult>() {

            @Override
            public void completed() {
                super.completed();
                HomeSearchObjPresenter.this.view.getDataCompleted();
            }

            @Override
            public void success(AlbumSearchResult albumSearchResult) {

                // Paging starts at 0: getData("x", 20, 0) calls getDataSuccess, and getData("x",
                // 20, 1) calls loadDataSuccess.
                if (pageNum == 0) {
                    HomeSearchObjPresenter.this.view.getDataSuccess(albumSearchResult);
                } else {
                    HomeSearchObjPresenter.this.view.loadDataSuccess(albumSearchResult);
                }
            }

            @Override
            public void fail(BaseBean baseBean) {
                // super.fail runs before the view is told; album and hot-word failures both reach
                // the same view.fail.
                super.fail(baseBean);
                HomeSearchObjPresenter.this.view.fail(baseBean);
            }
        }));
    }

    @Override
    public void searchHot() {
        // Passes null params, so the hot-word request carries no query values.
        mDisposables.add(RetrofitFactory.getInstance().requestJava(Api
                .homeSearchHot, null, HotSearchResult.class, new NetWorkCallBack<HotSearchResult>() {
            @Override
            public void success(HotSearchResult hotSearchResult) {
                HomeSearchObjPresenter.this.view.getHotSuccess(hotSearchResult);
            }

            @Override
            public void fail(BaseBean baseBean) {
                super.fail(baseBean);
                HomeSearchObjPresenter.this.view.fail(baseBean);
            }
        }));
    }
}
