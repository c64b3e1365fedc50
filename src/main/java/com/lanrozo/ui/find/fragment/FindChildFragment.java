/*
 * Shows one of the find lists in a RecyclerView, with pull-to-refresh, load-more paging and a
 * status layout for network failure. The tab number in the arguments picks the adapter and the
 * presenter request that each refresh or load-more sends. The shared pageNum links the steps:
 * getData resets it to 0, so the presenter replies through a get*Success method that replaces the
 * list. onLoadMoreRequested raises it, so the reply arrives in a loadMore*Success method that
 * appends, and error() moves it back. completed() and error() stop the spinner and switch the
 * status layout.
 */
package com.lanrozo.ui.find.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrozo.R;
import com.lanrozo.base.SimpleFragment;
import com.lanrozo.bean.find.Question;
import com.lanrozo.bean.find.RecommendCourse;
import com.lanrozo.bean.find.Underline;
import com.lanrozo.ui.find.activity.IssueDetailActivity;
import com.lanrozo.ui.find.adapter.QuestionAdapter;
import com.lanrozo.ui.find.adapter.RecommendAdapter;
import com.lanrozo.ui.learn.activity.AdContentActivity;
import com.lanrozo.ui.point.view.FinishRulesPresenter;
import com.lanrozo.view.StatusLayout;

public class FindChildFragment extends SimpleFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, FindChildContract.View {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    @BindView(R.id.state_view)
    StatusLayout statusLayout;
    private FindChildPresent present;
    //0 推荐  1提问 2 Underline

    private int checkedTab = 0;
    /**
     * Items asked for per page, and also the test for whether more pages exist: a load-more reply
     * with fewer items ends paging.
     */
    private int pageSize = 10;
    /**
     * Zero-based page index; 0 means a fresh first page that replaces the list.
     */
    private int pageNum = 0;

    private RecommendAdapter recommendAdapter;
    private QuestionAdapter questionAdapter;

    /**
     * Set by error() and cleared by completed(); while it is set, the fragment becoming visible
     * again reloads the first page.
     */
    private boolean isError;

    /**
     * The tab is stored in the arguments bundle under "tab", and initEventAndData reads it back
     * with a default of 0.
     */
    public static FindChildFragment getInstance(int checkedTab) {
        FindChildFragment findChildFragment = new FindChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab", checkedTab);
        findChildFragment.setArguments(bundle);
        return findChildFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_child;
    }

    @Override
    protected void initEventAndData() {
        present = new FindChildPresent(this);
        pageNum = 0;
        if (getArguments() != null) {
            checkedTab = getArguments().getInt("tab", 0);
        }
        switch (checkedTab) {
            case 0:
                rv.setLayoutManager(new LinearLayoutManager(mActivity));
                recommendAdapter = new RecommendAdapter();
                // Binding the load-more listener to rv makes the adapter call onLoadMoreRequested
                // when the list is scrolled to its end.
                recommendAdapter.setOnLoadMoreListener(this, rv);
                recommendAdapter.setOnItemClickListener(this);
                recommendAdapter.openLoadAnimation(1);
                rv.setAdapter(recommendAdapter);
                present.getRecommend(pageSize, pageNum);
                break;
            case 1:
                rv.setLayoutManager(new LinearLayoutManager(mActivity));
                questionAdapter = new QuestionAdapter();
                questionAdapter.setOnLoadMoreListener(this, rv);
                questionAdapter.setOnItemClickListener(this);
                questionAdapter.openLoadAnimation(1);
                rv.setAdapter(questionAdapter);
                present.getQues(pageSize, pageNum);
                break;
        }

        swipeView.setColorSchemeResources(R.color.prograss);
        swipeView.setOnRefreshListener(this);
        if (swipeView != null && !swipeView.isRefreshing()) {
            swipeView.setRefreshing(true);
            getData();
        }
        statusLayout.setOnReRequestDataListener(new StatusLayout.OnReRequestDataListener() {
            @Override
            public void onReRequestData() {
                if (swipeView != null && !swipeView.isRefreshing()) {
                    swipeView.setRefreshing(true);
                }
                // The reload of page 0 is posted 1000 ms later on a Handler tied to the current
                // thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Retries only after a failure, and the refreshing check keeps a request that is already
        // running from being doubled.
        if (isError && swipeView != null && !swipeView.isRefreshing()) {
            swipeView.setRefreshing(true);
            getData();
        }
    }

    private void getData() {
        // Each refresh starts again from the first page, so the presenter routes the reply to
        // get*Success and the adapter's data is replaced rather than appended.
        pageNum = 0;
        switch (checkedTab) {
            case 0:
                present.getRecommend(pageSize, pageNum);
                break;
            case 1:
                present.getQues(pageSize, pageNum);
                break;
            case 2:
                present.getUnderline(pageSize, pageNum);
                break;
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number goes up before the request and goes back down in error(), so a failed
        // page is asked for again the next time.
        pageNum++;
        switch (checkedTab) {
            case 0:
                present.getRecommend(pageSize, pageNum);
                break;
            case 1:
                present.getQues(pageSize, pageNum);
                break;
            case 2:
                present.getUnderline(pageSize, pageNum);
                break;
        }
    }

    @Override
    public void getQuesSuccess(Question question) {
        // setNewData replaces the whole list; the empty view, placed in rv's parent, shows the
        // no-data layout when that list is empty.
        questionAdapter.setNewData(question.getQuestionList());
        questionAdapter.setEmptyView(R.layout.no_data_list, (ViewGroup) rv.getParent());
    }

    @Override
    public void getRecommendSuccess(RecommendCourse recommendCourse) {
        recommendAdapter.setNewData(recommendCourse.getEventList());
        recommendAdapter.setEmptyView(R.layout.no_data_list, (ViewGroup) rv.getParent());
    }

    @Override
    public void getUnderlineSuccess(Underline underline) {

    }

    @Override
    public void loadMoreQuesSuccess(Question question) {
        questionAdapter.addData(question.getQuestionList());
        // A full page means more may follow: with pageSize 10, a reply of 10 items keeps load-more
        // active, while 7 items or a null list ends it.
        if (question.getQuestionList() != null && question.getQuestionList().size() >= pageSize) {
            questionAdapter.loadMoreComplete();
        } else {
            questionAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMoreRecommendSuccess(RecommendCourse recommendCourse) {
        recommendAdapter.addData(recommendCourse.getEventList());
        if (recommendCourse.getEventList() != null && recommendCourse.getEventList().size() >= pageSize) {
            recommendAdapter.loadMoreComplete();
        } else {
            recommendAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMoreUnderlineSuccess(Underline underline) {

    }

    @Override
    public void completed() {
        if (swipeView != null && swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        isError = false;
        statusLayout.showNormal();
    }

    @Override
    public void error() {
        if (swipeView != null && swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        // Only a failed load-more (pageNum above 0) marks the adapter footer as failed; each
        // adapter is null-checked because only the current tab's adapter is created.
        if (pageNum > 0) {
            pageNum--;
            if (recommendAdapter != null) {
                recommendAdapter.loadMoreFail();
            }
            if (questionAdapter != null) {
                questionAdapter.loadMoreFail();
            }
        }
        isError = true;
        // Any failure, on refresh or on load-more, switches to the no-network state, whose retry
        // goes to the listener set in initEventAndData.
        statusLayout.showNoNet();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // present is created in initEventAndData and keeps its request subscriptions in
        // mDisposables.
        present.clear();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (checkedTab) {
            case 0:
                // Runs before the item is looked up, so it happens even when getItem finds no item
                // at that position.
                new FinishRulesPresenter().toComplete("2");
                RecommendCourse.EventListBean item = recommendAdapter.getItem(position);
                if (item != null) {
                    AdContentActivity.launchC(getContext(),
                            item.getEvent_name(), item.getEvent_mark(),
                            item.getEvent_url(), true,
                            item.getEvent_url(), item.getImg_plus());
                }
                break;
            case 1:
                // Reads the raw data list, so position must be inside it; the cast matches the
                // question entries added by getQuesSuccess and loadMoreQuesSuccess.
                IssueDetailActivity.launchC(mActivity, (Question.QuestionListBean)
                        questionAdapter.getData().get(position));
                break;
        }
    }
}
