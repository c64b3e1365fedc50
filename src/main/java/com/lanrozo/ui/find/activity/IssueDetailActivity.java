/*
 * Shows one question received through the launching Intent, a paged list of its answers, a bar for
 * posting an answer, and two bottom sheets: one for tipping an answer and one listing who tipped
 * it. IssueDetailPresenter is created in initEventAndData and reports back through the
 * IssueDetailContract.View callbacks below. pageNum is shared by the first load, pull-to-refresh,
 * load-more and the reload after posting. clickAnsPos remembers the answer row last tapped, so the
 * tip sheet's buttons and the tip-ranking paging act on that answer. Every bound click and row
 * click first checks for a stored user id and opens login if there is none.
 */
package com.lanrozo.ui.find.activity;

import android.content.Context;
import android.os.Bundle;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.find.Answer;
import com.lanrozo.bean.find.IssueBean;
import com.lanrozo.bean.find.Question;
import com.lanrozo.bean.find.RewardBean;
import com.lanrozo.bean.find.RewardPerson;
import com.lanrozo.ui.account.LoginActivity;
import com.lanrozo.ui.find.adapter.IssueDetailAdapter;
import com.lanrozo.ui.find.adapter.QuesDetailAdapter;
import com.lanrozo.ui.find.adapter.RewardRankAdapter;
import com.lanrozo.utils.ActivityUtil;
import unnamed.PriceFormatter;
import unnamed.ImageLoader;
import com.lanrozo.utils.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own refresh listener, answer-row child-click listener, load-more listener and
 * presenter view, so every callback runs against the same fields.
 */
public class IssueDetailActivity extends SimpleActivity implements SwipeRefreshLayout
        .OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, IssueDetailContract.View {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.layout_comment)
    RelativeLayout layoutComment;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * Zero-based page index for answers. It is set to 0 before the first load, on refresh and
     * after posting, and is raised by one on each load-more request.
     */
    private int pageNum = 0;
    /**
     * Used both as the page size sent to the presenter and as the end test. A returned page with
     * fewer rows than this ends load-more. The tip-ranking pages use the same size.
     */
    private int pageSize = 10;

    private IssueDetailPresenter presenter;
    private IssueDetailAdapter adapter;
    /**
     * The question from the Intent. Every request uses its id, and the screen finishes when it is
     * absent.
     */
    private Question.QuestionListBean bean;
    /**
     * Header views are looked up in initList and filled in initData, so initList must run first or
     * these are still null.
     */
    CircleImageView head;
    TextView name;
    TextView time;
    TextView title;
    RecyclerView rvQues;
    /**
     * dialog1 is the tip sheet and dialog2 is the ranking sheet. Each is created on first use and
     * reused, and its content view is replaced every time it opens.
     */
    private BottomSheetDialog dialog1, dialog2;
    /**
     * Adapter position of the last tapped answer, -1 until a row is tapped. The tip sheet
     * listeners and the ranking load-more look up the answer through it and return early when
     * getItem gives null.
     */
    private int clickAnsPos = -1;
    private RewardRankAdapter rewardRankAdapter;
    /**
     * Page index for the tip ranking. The ranking label resets it to 0, and each ranking load-more
     * raises it by one.
     */
    private int rewardRankPageNum = 0;

    /**
     * Puts the question under the "ques" key, which initEventAndData reads back. Any other way of
     * starting this screen must use the same key.
     */
    public static void launchC(Context c, Question.QuestionListBean bean){
        Bundle bundle = new Bundle();
        bundle.putParcelable("ques", bean);
        ActivityUtil.startActivity(c, IssueDetailActivity.class, bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_issue_detail;
    }

    @Override
    protected void initStatusBar() {
        // Dark status bar icons on white. keyboardEnable lets the library adjust the layout when
        // the soft keyboard opens over the answer bar.
        ImmersionBar.with(mContext)
                .statusBarDarkFont(true, 0.3f)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar,"");
        toolbar.setTitle("");
        tvTitle.setText("回答问题");
        // When the extra is missing the method returns before the presenter is created, so
        // presenter stays null; onDestroy checks for that.
        bean = getIntent().getParcelableExtra("ques");
        if(null == bean){
            ToastUtils.show("信息有误");
            finish();
            return;
        }
        // The order matters: the header views must exist before initData writes into them.
        initList();
        initData();
        swipeView.setOnRefreshListener(this);
        swipeView.setColorSchemeResources(R.color.prograss);
        presenter = new IssueDetailPresenter(this);

        // Loads page 0 first, then turns the spinner on unless it is already showing. getAns,
        // completed or fail turn it off again.
        pageNum = 0;
        presenter.getAns(bean.getQuestion_id(), pageNum, pageSize);
        if(null == swipeView || swipeView.isRefreshing()){
                return ;
        }
        swipeView.setRefreshing(true);
    }

    private void initList(){
        adapter = new IssueDetailAdapter();
        adapter.setOnLoadMoreListener(this,rv);
        adapter.setOnItemChildClickListener(this);
        // The header is inflated with the list's parent only for layout params (attach is false).
        // addHeaderView then places it above the answer rows.
        View view = LayoutInflater.from(this).inflate(R.layout.header_issue_detail_comment,
                (ViewGroup)rv.getParent(),false);
        name = view.findViewById(R.id.tv_name);
        time = view.findViewById(R.id.tv_time);
        head = view.findViewById(R.id.iv_head);
        title = view.findViewById(R.id.tv_title);
        rvQues = view.findViewById(R.id.rv_ques);
        adapter.addHeaderView(view);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    private void initData(){
        ImageLoader.loadAvatar(this, bean.getUser_avatar(), head, R.mipmap.course_default_avatar);
        name.setText(bean.getUser_nickname());
        // create_time must be a numeric string. Format.format treats a Long as epoch milliseconds
        // and shows only the date in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String d = format.format(Long.parseLong(bean.getCreate_time()));
        time.setText(d);
        title.setText(bean.getQuestion_title());
        // question_body is expected to be a JSON array of IssueBean. On a syntax error the toast
        // and finish run, but setup continues with the empty list, so the body list is simply
        // hidden. Gson returns null for a null or empty body, which the null check below covers.
        List<IssueBean> list = new ArrayList<>();
        try{
            list = new Gson().fromJson(bean.getQuestion_body(), new TypeToken<List<IssueBean>>(){}.getType());
        }catch (JsonSyntaxException e){
            ToastUtils.show("数据格式不正确");
            finish();
        }
        rvQues.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so this inner list moves with the outer answer list instead of
        // scrolling by itself.
        rvQues.setNestedScrollingEnabled(false);
        // This local adapter shadows the answers adapter field and only renders the question body
        // items.
        QuesDetailAdapter adapter = new QuesDetailAdapter();
        rvQues.setAdapter(adapter);
        if(null == list || list.size() == 0){
            rvQues.setVisibility(View.GONE);
        }else {
            rvQues.setVisibility(View.VISIBLE);
            adapter.setNewData(list);
        }
    }

    /**
     * Requests the next page. The result is expected in loadMoreAns, which appends it and ends or
     * completes the loading footer.
     */
    @Override
    public void onLoadMoreRequested() {
        pageNum++;
        presenter.getAns(bean.getQuestion_id(), pageNum, pageSize);
    }

    /**
     * Pull-to-refresh restarts at page 0, so getAns replaces the list instead of appending.
     */
    @Override
    public void onRefresh() {
        pageNum = 0;
        presenter.getAns(bean.getQuestion_id(), pageNum, pageSize);
    }

    /**
     * Clicks reach here through IssueDetailActivity_ViewBinding. Without a stored user id every
     * button only opens login. tv_right is bound but does nothing.
     */
    @OnClick({R.id.tv_right, R.id.tv_answer, R.id.tv_send})
    public void onClick(View v) {
        if(TextUtils.isEmpty(SpUtils.getUserId(this))){
            LoginActivity.launch(mContext);
        }else {
            switch (v.getId()) {
            case R.id.tv_right:
                break;
            case R.id.tv_answer:
                // Swaps the answer button for the input bar. Focus is requested before
                // showSoftInput because the keyboard attaches to the focused view.
                layoutComment.setVisibility(View.VISIBLE);
                tvAnswer.setVisibility(View.GONE);
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    etComment.requestFocus();
                    manager.showSoftInput(etComment, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            case R.id.tv_send:
                // Trimmed text is both checked and sent. For example, "  hi " is sent as "hi", and
                // "   " only shows the toast.
                if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
                    ToastUtils.show("请输入内容");
                    return;
                }
                presenter.ans(bean.getQuestion_id(), etComment.getText().toString().trim(),
                        SpUtils.getUserId(this));
                break;
            default:
                    break;
            }
        }
    }

    /**
     * Stops the spinner, then replaces the rows only when the page has at least one answer. An
     * empty result leaves the rows already shown in place.
     */
    @Override
    public void getAns(Answer bean) {
        if(null != swipeView){
            if(swipeView.isRefreshing()){
                swipeView.setRefreshing(false);
            }
        }
        if(bean.getAnswerList()!=null&&bean.getAnswerList().size()>0){
            adapter.setNewData(bean.getAnswerList());
        }
    }

    /**
     * Appends the page, then decides whether more may follow. With pageSize 10, a page of 7 rows
     * calls loadMoreEnd, while a page of exactly 10 calls loadMoreComplete, so one more request
     * can fire.
     */
    @Override
    public void loadMoreAns(Answer bean) {
        if(null != bean.getAnswerList()){
            adapter.addData(bean.getAnswerList());
        }
        if(null == bean.getAnswerList() || bean.getAnswerList().size() < pageSize){
            adapter.loadMoreEnd();
        }else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Reloads page 0 so the new answer shows up, then clears the input and restores the answer
     * button in place of the input bar.
     */
    @Override
    public void ansSuccess() {
        ToastUtils.show("回答成功");
        pageNum = 0;
        presenter.getAns(bean.getQuestion_id(), pageNum, pageSize);
        etComment.setText("");
        layoutComment.setVisibility(View.GONE);
        tvAnswer.setVisibility(View.VISIBLE);
    }

    @Override
    public void rewardSuccess() {
        ToastUtils.show("打赏成功");
    }

    @Override
    public void rewardFail() {
        ToastUtils.show("打赏失败");
    }

    /**
     * Reached after onItemChildClick asks the presenter for tip info. A fresh layout is filled
     * every time, and the sheet's frame is made transparent so only the layout's own background
     * shows.
     */
    @Override
    public void wakingRewardSuccess(final RewardBean rewardBean) {
        if (dialog1 == null) {
            dialog1 = new BottomSheetDialog(this);
        }
        View navView = getLayoutInflater().inflate(R.layout.praise_popupview, null);
        setPrice(rewardBean,navView);
        setPraise(rewardBean,navView);
        setOthers(rewardBean, navView, dialog1);
        dialog1.setContentView(navView);
        if (dialog1.getWindow() != null) {
            View parent = dialog1.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            parent.setBackgroundResource(android.R.color.transparent);
        }
        if (!dialog1.isShowing()) {
            dialog1.show();
        }

    }


    /**
     * Expects a balance and at least five amounts. Any exception is caught after the labels
     * already set. For example, with three amounts rb1 to rb3 get labels, get(3) throws, and rb4
     * and rb5 keep their layout text.
     */
    private void setPrice(RewardBean rewardBean, View view){
        TextView banlance = view.findViewById(R.id.tv_balance);
        RadioButton rb1 = view.findViewById(R.id.rb1);
        RadioButton rb2 = view.findViewById(R.id.rb2);
        RadioButton rb3 = view.findViewById(R.id.rb3);
        RadioButton rb4 = view.findViewById(R.id.rb4);
        RadioButton rb5 = view.findViewById(R.id.rb5);
        try{
            banlance.setText(PriceFormatter.format(rewardBean.getBalance()));
            rb1.setText(PriceFormatter.format(rewardBean.getAmountList().get(0)) + "元");
            rb2.setText(PriceFormatter.format(rewardBean.getAmountList().get(1)) + "元");
            rb3.setText(PriceFormatter.format(rewardBean.getAmountList().get(2)) + "元");
            rb4.setText(PriceFormatter.format(rewardBean.getAmountList().get(3)) + "元");
            rb5.setText(PriceFormatter.format(rewardBean.getAmountList().get(4)) + "元");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows at most four tipper avatars. All four are hidden when the list is null or empty, or
     * when ImageLoader.isValidContextForGlide(this) is false. Sizes 1 to 3 show that many. The
     * default branch covers four or more, so six avatars show only the first four.
     */
    private void setPraise(RewardBean rewardBean1, View view){
        CircleImageView head1 = view.findViewById(R.id.head1);
        CircleImageView head2 = view.findViewById(R.id.head2);
        CircleImageView head3 = view.findViewById(R.id.head3);
        CircleImageView head4 = view.findViewById(R.id.head4);
        if(null == rewardBean1.getAvatarList() ||
                rewardBean1.getAvatarList().size() == 0 || !ImageLoader.isValidContextForGlide(this)){
            head1.setVisibility(View.GONE);
            head2.setVisibility(View.GONE);
            head3.setVisibility(View.GONE);
            head4.setVisibility(View.GONE);
            return ;
        }
        switch (rewardBean1.getAvatarList().size()){
        case 1:
            head1.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(this, rewardBean1.getAvatarList().get(0), head1,
                    R.mipmap.course_default_avatar);
            break;
        case 2:
            head1.setVisibility(View.VISIBLE);
            head2.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(this, rewardBean1.getAvatarList().get(0), head1,
                    R.mipmap.course_default_avatar);
            ImageLoader.loadAvatar(this, rewardBean1.getAvatarList().get(1), head2,
                    R.mipmap.course_default_avatar);
            break;
        case 3:
            head1.setVisibility(View.VISIBLE);
            head2.setVisibility(View.VISIBLE);
            head3.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(this, rewardBean1.getAvatarList().get(0), head1,
                    R.mipmap.course_default_avatar);
            ImageLoader.loadAvatar(this, rewardBean1.getAvatarList().get(1), head2,
                    R.mipmap.course_default_avatar);
            ImageLoader.loadAvatar(this, rewardBean1.getAvatarList().get(2), head3,
                    R.mipmap.course_default_avatar);
            break;
        default:
            head1.setVisibility(View.VISIBLE);
            head2.setVisibility(View.VISIBLE);
            head3.setVisibility(View.VISIBLE);
            head4.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(this, rewardBean1.getAvatarList().get(0), head1,
                    R.mipmap.course_default_avatar);
            ImageLoader.loadAvatar(this, rewardBean1.getAvatarList().get(1), head2,
                    R.mipmap.course_default_avatar);
            ImageLoader.loadAvatar(this, rewardBean1.getAvatarList().get(2), head3,
                    R.mipmap.course_default_avatar);
            ImageLoader.loadAvatar(this, rewardBean1.getAvatarList().get(3), head4,
                    R.mipmap.course_default_avatar);
            break;
        }

    }

    /**
     * Wires the tip sheet for the answer at clickAnsPos. The count label opens the ranking and the
     * button sends a tip. Both dismiss the sheet after issuing their request.
     */
    private void setOthers(final RewardBean rewardBean1, View view, final BottomSheetDialog dialog){
        final RadioGroup rg = view.findViewById(R.id.rg);
        TextView praise = view.findViewById(R.id.tv_praise);
        Button bn_praise = view.findViewById(R.id.bn_praise);
        // Shows the tip count followed by the literal suffix. For example, a count of 3 gives "3"
        // plus that suffix.
        praise.setText(String.valueOf(rewardBean1.getRewardCount() + "次打赏"));
        praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Answer.AnswerListBean answerListBean = adapter
                        .getItem(clickAnsPos);
                if(null == answerListBean){
                        return ;
                }
                // The ranking always starts at page 0. Its first result arrives in
                // rewardRankSuccess, which builds a new list.
                rewardRankPageNum = 0;
                presenter.rewardRank(String.valueOf(answerListBean.getAnswer_id()),
                        rewardRankPageNum,pageSize);
                dialog.dismiss();
            }
        });
        bn_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Answer.AnswerListBean answerListBean = adapter
                        .getItem(clickAnsPos);
                if(null == answerListBean){
                        return ;
                }
                // default comes before rb1 and falls through to it. With nothing checked (-1), or
                // an unknown id, the first amount is used.
                switch (rg.getCheckedRadioButtonId()){
                default:
                case R.id.rb1:
                    value = rewardBean1.getAmountList().get(0);
                    break;
                case R.id.rb2:
                    value = rewardBean1.getAmountList().get(1);
                    break;
                case R.id.rb3:
                    value = rewardBean1.getAmountList().get(2);
                    break;
                case R.id.rb4:
                    value = rewardBean1.getAmountList().get(3);
                    break;
                case R.id.rb5:
                    value = rewardBean1.getAmountList().get(4);
                    break;
                }
                // value is a field and not a local because this anonymous listener assigns it.
                // Java only lets inner classes capture locals that are effectively final.
                presenter.reward(answerListBean.getAnswer_id(),value, SpUtils.getUserId(mContext));
                dialog.dismiss();
            }
        });
    }

    /**
     * Uses the same lazy, reused-dialog pattern as the tip sheet, with the list layout. The sheet
     * is shown only when it is not already visible.
     */
    @Override
    public void rewardRankSuccess(final RewardPerson bean) {
        if (dialog2 == null) {
            dialog2 = new BottomSheetDialog(this);
        }
        View navView = getLayoutInflater().inflate(R.layout.praise_popupview_list, null);
        showRank(bean, navView);
        dialog2.setContentView(navView);
        if (dialog2.getWindow() != null) {
            View parent = dialog2.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            parent.setBackgroundResource(android.R.color.transparent);
        }
        if (!dialog2.isShowing()) {
            dialog2.show();
        }
    }

    /**
     * An empty or null first page shows the empty placeholder and hides the list. Otherwise the
     * rows are set, and a first page shorter than pageSize ends load-more at once.
     */
    private void showRank(RewardPerson bean, View view){
        RecyclerView tabList = view.findViewById(R.id.rvPraise);
        TextView empty = view.findViewById(R.id.empty);
        tabList.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is made each time the ranking opens; rewardRankPageNum is reset when the
        // ranking is first requested, so load-more continues from that first page.
        rewardRankAdapter = new RewardRankAdapter();
        // Later pages are asked for the answer at clickAnsPos. They land in
        // loadMoreRewardRankSuccess, which appends to whichever rewardRankAdapter was created
        // last.
        rewardRankAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Answer.AnswerListBean answerListBean = adapter
                        .getItem(clickAnsPos);
                if(null == answerListBean){
                    return ;
                }
                rewardRankPageNum++;
                presenter.rewardRank(String.valueOf(answerListBean.getAnswer_id()),
                        rewardRankPageNum, pageSize);
            }
        },tabList);
        tabList.setAdapter(rewardRankAdapter);
        if(null == bean.getRewardRank() || bean.getRewardRank().size() <= 0){
            empty.setVisibility(View.VISIBLE);
            tabList.setVisibility(View.GONE);
        }else {
            empty.setVisibility(View.GONE);
            tabList.setVisibility(View.VISIBLE);
            rewardRankAdapter.setNewData(bean.getRewardRank());
            if(bean.getRewardRank().size() < pageSize){
                rewardRankAdapter.loadMoreEnd();
            }else{
                rewardRankAdapter.loadMoreComplete();
            }
        }

    }

    /**
     * Uses the same end rule as loadMoreAns: a null page or one shorter than pageSize stops
     * further ranking requests.
     */
    @Override
    public void loadMoreRewardRankSuccess(RewardPerson bean) {
        if(null != bean.getRewardRank()){
            rewardRankAdapter.addData(bean.getRewardRank());
        }
        if(null == bean.getRewardRank() || bean.getRewardRank().size() < pageSize){
            rewardRankAdapter.loadMoreEnd();
        }else {
            rewardRankAdapter.loadMoreComplete();
        }
    }

    /**
     * Only stops the refresh spinner. Lists and load-more state are left unchanged.
     */
    @Override
    public void completed() {
        if(null != swipeView){
            if(swipeView.isRefreshing()){
                swipeView.setRefreshing(false);
            }
        }
    }

    @Override
    public void ansFail() {
        ToastUtils.show("回答失败，请重试");
    }

    /**
     * Stops the spinner without showing any message.
     */
    @Override
    public void fail() {
        if(null != swipeView){
            if(swipeView.isRefreshing()){
                swipeView.setRefreshing(false);
            }
        }
    }
    /**
     * The tip amount chosen on the last button press. It is written and then read at once inside
     * the bn_praise listener.
     */
    int value = 0;

    /**
     * presenter is null when the screen finished early because the question extra was missing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null != presenter){
            presenter.clear();
        }
    }

    /**
     * The position is saved before the login check, so after logging in it still points at the
     * last tapped row. With a user id, tip info is requested, and wakingRewardSuccess opens the
     * sheet.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        clickAnsPos = position;
        if(TextUtils.isEmpty(SpUtils.getUserId(this))){
            LoginActivity.launch(mContext);
        }else {
            Answer.AnswerListBean answerListBean = this.adapter
                        .getItem(position);
            if(null == answerListBean){
                    return ;
            }
            presenter.wakingReward(String.valueOf(answerListBean.getAnswer_id()),
                    SpUtils.getUserId(this));
        }
    }
}
