/*
 * Shows album search results in a vertical list. search(keyword) stores the keyword, shows a
 * loading placeholder and asks SearchPresenter, and the presenter replies through getDataSuccess
 * or getDataFailure. Item taps require a logged-in user and open either a video course or a voice
 * detail screen, depending on album type.
 */
package com.lanrozo.ui.lesson.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.framework.base.BaseFragment;
import app.framework.mvp.lesson.presenter.SearchContract;
import app.framework.mvp.lesson.presenter.SearchPresenter;
import unnamed.UserPrefs;
import unnamed.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrozo.R;
import com.lanrozo.bean.AlbumData;
import com.lanrozo.bean.course.Album;
import com.lanrozo.ui.account.LoginActivity;
import com.lanrozo.ui.lesson.activity.VideoCourseActivity;
import com.lanrozo.ui.lesson.activity.VoiceDetailActivity;
import com.lanrozo.ui.lesson.adapter.AlbumAdapter;

import java.util.List;

public class SearchFragment extends BaseFragment
    implements SearchContract.SearchContractView,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv)
    public RecyclerView rv;

    public SearchPresenter presenter;
    public AlbumAdapter adapter;
    public String keyword;

    /**
     * These work like the home page's state views: emptyDataView for an empty result,
     * loadErrorView for errorType 0, and networkErrorView for other errors.
     */
    public View emptyDataView, networkErrorView, loadErrorView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void initViews() {
        presenter = new SearchPresenter(this);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AlbumAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        emptyDataView = getLayoutInflater().inflate(R.layout.layout_no_data1,
                (ViewGroup)rv.getParent(), false);
        networkErrorView = getLayoutInflater().inflate(R.layout.layout_no_data2,
                (ViewGroup)rv.getParent(), false);
        loadErrorView = getLayoutInflater().inflate(R.layout.layout_no_data3,
                (ViewGroup)rv.getParent(), false);
        // Retry reruns the keyword stored by the last search call, which is still null if search
        // was never called.
        networkErrorView.setOnClickListener(v->search(keyword));
        loadErrorView.setOnClickListener(v->search(keyword));
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter before the base class destroys the fragment.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void getDataSuccess(List<AlbumData> albums) {
        // Set before the data so an empty result shows emptyDataView instead of the loading layout
        // left by search.
        adapter.setEmptyView(emptyDataView);
        adapter.setNewData(albums);
    }

    @Override
    public void getDataFailure(int errorType, String msg) {
        // Clears the old results so the chosen error view, which retries on tap, becomes visible.
        adapter.setNewData(null);
        ToastUtils.show(mContext,msg);
        if (errorType == 0)
            adapter.setEmptyView(loadErrorView);
        else adapter.setEmptyView(networkErrorView);
    }

    public void search(String keyword) {
        this.keyword = keyword;
        adapter.setEmptyView(R.layout.layout_no_data,(ViewGroup)rv.getParent());
        presenter.searchAlbums(this,keyword);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Without stored user info the tap goes to login and opens nothing else.
        if (UserPrefs.INSTANCE.getUserInfo() == null) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        AlbumData album = this.adapter.getItem(position);
        if (album == null)
            return;
        // Album type 0 opens the video course by id; any other type opens voice detail with an
        // Album built from the id alone.
        if (album.getAlbumType() == 0)
            VideoCourseActivity.launch(mContext,album.getAlbumId());
        else VoiceDetailActivity.launch(mContext,new Album(album.getAlbumId()));
    }
}
