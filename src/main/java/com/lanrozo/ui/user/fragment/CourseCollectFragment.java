/*
 * Shows the albums as a paged list with pull-to-refresh and load-more. getData resets to page 1
 * and asks the presenter for albums; the presenter answers through getDataSuccess or
 * getDataFailure. Both callbacks read the shared pageNo to tell a first-page reload from an
 * appended page. onLoadMoreRequested raises pageNo before fetching, and the failure path lowers it
 * again so a retry asks for the same page. init must run first, because it creates the presenter,
 * the adapter and the three placeholder views that the callbacks swap in.
 */
package com.lanrozo.ui.user.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrozo.R;
import com.lanrozo.base.BaseFragment;
import com.lanrozo.bean.AlbumData;
import com.lanrozo.ui.lesson.activity.AudioBrowseActivity;
import com.lanrozo.ui.lesson.activity.VideoCourseActivity;
import com.lanrozo.ui.lesson.adapter.AlbumAdapter;

import java.util.List;

import unnamed.ToastUtils;

public class CourseCollectFragment extends BaseFragment implements
        AlbumContract.AlbumView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    private AlbumPresenterImpl presenter;
    private AlbumAdapter adapter;
    /**
     * Page last requested: 1 means the list is rebuilt from scratch, and higher values mean pages
     * appended by load-more.
     */
    private int pageNo = 1;
    /**
     * Compared with the size of each appended page to decide whether more pages may exist.
     */
    private final int pageSize = 10;

    /**
     * Empty views swapped into the adapter: one for an empty result, one for a failure with
     * non-zero errno, one for errno 0; all are inflated in init.
     */
    private View noDataView;
    private View noNetView;
    private View noServerView;

    private void getData() {
        pageNo = 1;
        // Sets a temporary empty view before the request; each callback replaces it with one of
        // the placeholders.
        adapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rv.getParent());
        presenter.fetchAlbums(this, pageNo, pageSize);
    }

    public static CourseCollectFragment newInstance() {
        return new CourseCollectFragment();
    }

    @Override
    public void getDataFailure(int errno, String message) {
        swipe.setRefreshing(false);
        // A failed load-more: onLoadMoreRequested has already incremented pageNo, so it steps
        // back. For example, failing page 3 leaves pageNo at 2, and the retry asks for 3 again
        // while the loaded rows stay.
        if (pageNo > 1) {
            pageNo--;
            adapter.loadMoreFail();
            return;
        }
        // A first-page failure clears the list so that the chosen placeholder becomes visible.
        adapter.setNewData(null);
        ToastUtils.show(supportActivity, message);
        // errno 0 selects the server placeholder and any other value the network one; both retry
        // through getData.
        if (errno == 0) {
            adapter.setEmptyView(noServerView);
        } else {
            adapter.setEmptyView(noNetView);
        }
    }

    @Override
    public void getDataSuccess(List<AlbumData> albums) {
        // Page 1 replaces all data; the refresh spinner is stopped only on this branch.
        if (pageNo == 1) {
            swipe.setRefreshing(false);
            adapter.setEmptyView(noDataView);
            adapter.setNewData(albums);
            // When the first page does not fill the RecyclerView, load-more is switched off so it
            // is not triggered at once.
            adapter.disableLoadMoreIfNotFullPage(rv);
        } else {
            adapter.addData(albums);
            // A short page ends paging: 7 items with pageSize 10 calls loadMoreEnd, while exactly
            // 10 keeps load-more active.
            if (albums.size() < pageSize) {
                adapter.loadMoreEnd(true);
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public int layout() {
        return R.layout.fragment_collect;
    }

    @Override
    public void init() {
        presenter = new AlbumPresenterImpl(this);
        rv.setLayoutManager(new LinearLayoutManager(supportActivity));
        adapter = new AlbumAdapter();
        //跳转到课程页面
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // getItem can give null for a position outside the data, so the click is ignored then.
            AlbumData albumData = (AlbumData) adapter.getItem(i);
            if (albumData == null) return;
            // Media type 0 opens the video course with the album id; any other value opens
            // AudioBrowseActivity with no extras.
            if (albumData.getAlbumMediaType() == 0) {
                //video
                VideoCourseActivity.launch(supportActivity, albumData.getAlbumId());
            } else {
                //audio
                Intent intent = new Intent(getContext(), AudioBrowseActivity.class);
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
        // Registers this fragment as the load-more listener, attached to rv.
        adapter.setOnLoadMoreListener(this, rv);

        swipe.setColorSchemeResources(R.color.main_color);
        // Pull-to-refresh reruns getData, which resets paging to page 1.
        swipe.setOnRefreshListener(this::getData);

        // Inflated against rv's parent for layout params but not attached (false); the adapter
        // shows them when set as its empty view.
        noDataView = getLayoutInflater().inflate(R.layout.layout_no_data1, (ViewGroup) rv.getParent(), false);
        noNetView = getLayoutInflater().inflate(R.layout.layout_no_data2, (ViewGroup) rv.getParent(), false);
        noServerView = getLayoutInflater().inflate(R.layout.layout_no_data3, (ViewGroup) rv.getParent(), false);

        noNetView.setOnClickListener(v -> getData());

        noServerView.setOnClickListener(v -> getData());

        // Initial load, after every view and listener above exists.
        getData();
    }

    @Override
    public void onDestroyView() {
        // Detaches the fragment from the presenter before the superclass tears the views down.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment records the new page before the request, so the callbacks see pageNo > 1
        // and treat the result as appended.
        presenter.fetchAlbums(this, ++pageNo, pageSize);
    }

}
