/*
 * Builds the home screen as a swipe-refreshable two-column grid. The grid's header view holds two
 * auto-playing image banners and four college entry tiles, and sections built from the presenter's
 * home data follow it. initViews wires the views, then loadData shows a loading placeholder and
 * asks HomePresenter for data. The presenter answers through showHomeData, which fills the
 * adapter, or getDataFailure, which swaps in a retry view. Banner taps look up the stored banner
 * or advertising list by position and pass its Redirect to handleRedirect, and navigation taps are
 * dropped on a fast repeat or when the network is unavailable.
 */
package com.lanrozo.ui.lesson.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.framework.base.BaseFragment;
import unnamed.ImageOptions;
import app.framework.event.LiveReserveHelper;
import app.framework.mvp.lesson.presenter.HomeContract;
import app.framework.mvp.lesson.presenter.HomePresenter;
import unnamed.ImageUrls;
import unnamed.ClickUtils;
import app.framework.util.NetworkUtils;
import unnamed.ToastUtils;

import com.lanrozo.R;
import com.lanrozo.bean.course.Album;
import com.lanrozo.bean.course.ConsultCase;
import com.lanrozo.bean.course.HomeData;
import com.lanrozo.bean.course.HomeMultipleEntity;
import com.lanrozo.bean.course.Redirect;
import com.lanrozo.bean.course.SearchTag;
import com.lanrozo.bean.course.ShortCourse;
import com.lanrozo.bean.live.LiveColumn;
import com.lanrozo.bean.other.HomeFreeImage;
import com.lanrozo.bean.other.HomeHeader;
import com.lanrozo.ui.consult.action.ConsultCaseActivity;
import com.lanrozo.ui.lesson.activity.CollegeCourseActivity;
import com.lanrozo.ui.lesson.activity.HotKnowledgeActivity;
import com.lanrozo.ui.lesson.activity.PlayHistoryActivity;
import com.lanrozo.ui.lesson.activity.SearchActivity;
import com.lanrozo.ui.lesson.activity.VideoCourseActivity;
import com.lanrozo.ui.lesson.adapter.HomeDataAdapter;
import com.lanrozo.ui.live.action.LiveAudientActivity;
import com.lanrozo.ui.live.action.LivePlaybackMoreActivity;
import com.lanrozo.ui.main.H5Activity;
import com.youth.banner.ImageBanner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract view so the presenter can call back with data or failure, and acts as
 * the single click listener for the search box, history button and the four header tiles.
 */
public class HomeFragment extends BaseFragment
        implements HomeContract.HomeContractView, View.OnClickListener {

    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.ib_history)
    public ImageButton ibHistory;

    /**
     * Created in setupRecyclerView; its empty view is swapped between the loading layout,
     * emptyDataView and the two error views to show the page state.
     */
    public HomeDataAdapter adapter;
    /**
     * Shown by getDataFailure when errorType is not 0, while loadErrorView is shown for errorType
     * 0; both reload on tap. emptyDataView shows after a successful load that produced no rows.
     */
    public View netWorkErrorView;
    public View emptyDataView;
    public View loadErrorView;

    /**
     * Both banners and the four tile texts live in the list header inflated by setupRecyclerView,
     * so they stay null until it runs.
     */
    public ImageBanner topBanner;
    public ImageBanner adBanner;
    public TextView skillText, manageText, marketText, innovateText;
    /**
     * Kept from the last successful load so a banner tap's position can be mapped back to its
     * Redirect; the banner listeners check for null because the lists are unset before the first
     * load.
     */
    public List<HomeData.Banner> banners;
    public List<HomeData.Advertising> advertisings;

    public HomePresenter presenter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Replaced on every successful load by casting the home data's keyword list, so that list must
     * be an ArrayList or the cast throws.
     */
    public ArrayList<SearchTag> searchTags;

    /**
     * Created at the end of initViews and released in onDestroyView; its listener reloads the
     * whole page on any callback, ignoring the id and status it receives.
     */
    public LiveReserveHelper liveReserve;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initViews() {
        // Created first because loadData, called later in this method, needs it.
        presenter = new HomePresenter(this);

        swipe.setColorSchemeResources(R.color.main_color);
        // Pull-to-refresh reloads everything; showHomeData and getDataFailure both stop the
        // spinner.
        swipe.setOnRefreshListener(() -> {loadData();});

        // Inflated against rv's parent only for layout parameters, without attaching; the adapter
        // displays them as its empty view when needed.
        emptyDataView = getLayoutInflater().inflate(R.layout.layout_no_data1,
                (ViewGroup)rv.getParent(), false);
        netWorkErrorView = getLayoutInflater().inflate(R.layout.layout_no_data2,
                (ViewGroup)rv.getParent(), false);
        loadErrorView = getLayoutInflater().inflate(R.layout.layout_no_data3,
                (ViewGroup)rv.getParent(), false);
        // Both error views act as retry buttons.
        netWorkErrorView.setOnClickListener(v -> {loadData();});
        loadErrorView.setOnClickListener(v -> {loadData();});

        tvSearch.setOnClickListener(this);
        ibHistory.setOnClickListener(this);

        // Order matters: setupRecyclerView inflates the header that holds the tile texts and
        // banners used by the next two calls, and loadData needs the adapter.
        setupRecyclerView();
        setupSectionTitles();
        setupBanners();

        loadData();

        // Registered after the first loadData, so only later callbacks from it trigger reloads.
        liveReserve = new LiveReserveHelper(mContext, "live_reserve");
        liveReserve.setListener((id,status) -> loadData());
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter and releases both banners and the helper before the base class
        // tears the view down.
        presenter.detachView();
        topBanner.releaseBanner();
        adBanner.releaseBanner();
        liveReserve.release();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banners auto-play only while the fragment is started; onStop pauses them.
        topBanner.startAutoPlay();
        adBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        topBanner.stopAutoPlay();
        adBanner.stopAutoPlay();
    }

    @Override
    public void showHomeData(HomeData data) {
        // Stops the spinner and puts emptyDataView in place of the loading layout, so it shows if
        // every section below is skipped.
        swipe.setRefreshing(false);
        adapter.setEmptyView(emptyDataView);

        searchTags = (ArrayList<SearchTag>) data.getSearchKeywordList();

        updateBanners(data);
        updateAdvertising(data);
        // Raw list mixing header rows and section items; every element must implement
        // HomeMultipleEntity because the span lookup casts each one. Sections keep a fixed order
        // (live, free area, hot knowledge points, consult cases, recommended albums), and a
        // section and its header are left out when its list is null or empty.
        List list = new ArrayList<>();
        
        List<LiveColumn> liveColumns = data.getLiveColumnList();
        // The live section header's subtitle opens the live playback list, behind the same
        // fast-click and network gate as other taps.
        if (liveColumns != null && liveColumns.size() != 0) {
            HomeHeader header = new HomeHeader(getString(R.string.live),
                    R.mipmap.icon_live_mark, 0, true);
            header.setSubtitleAndOnClickListener(getString(R.string.more_live_playback),
                    v->{if (ClickUtils.isFastClick(v)||
                            NetworkUtils.isNetworkUnavailable(mContext)) return;
                        startActivity(new Intent(mContext,LivePlaybackMoreActivity.class));});
            list.add(header);
            list.addAll(liveColumns);
        }
        
        // The free area is a header plus a single image row, added only when the cover string is
        // non-empty; tapping it opens college course type 5, beyond the 1 to 4 used by the header
        // tiles.
        if (!TextUtils.isEmpty(data.getFreeAlbumCover())) {
            list.add(new HomeHeader(getString(R.string.free_area),0,R.mipmap.icon_label_free,true));
            list.add(new HomeFreeImage(data.getFreeAlbumCover(),
                    v->{if (ClickUtils.isFastClick(v)||
                            NetworkUtils.isNetworkUnavailable(mContext)) return;
                        openCollegeCourse(5);}));
        }

        List<ShortCourse> shortVideos = data.getShortVideoList();
        if (shortVideos != null && shortVideos.size() != 0) {
            HomeHeader header = new HomeHeader(getString(R.string.hot_knowledge_points),
                    0,0,false);
            header.setSubtitleAndOnClickListener(getString(R.string.look_more),
                    v->{if (ClickUtils.isFastClick(v)||
                            NetworkUtils.isNetworkUnavailable(mContext)) return;
                        HotKnowledgeActivity.launch(mContext,0);});
            list.add(header);
            // Marks each item by index parity: for indices 0, 1 and 2 the flags are false, true,
            // false. indexOf returns the first equal element, so equal duplicates take the first
            // one's flag.
            for (ShortCourse sc : shortVideos)
                sc.setOdd((shortVideos.indexOf(sc)&1)==1);
            list.addAll(shortVideos);
        }

        List<ConsultCase> consultCases = data.getCaseList();
        if (consultCases != null && consultCases.size() != 0) {
            HomeHeader header = new HomeHeader(getString(R.string.consult_case),
                    0,R.mipmap.icon_consult,true);
            header.setSubtitleAndOnClickListener(getString(R.string.look_more),
                    v->{if (ClickUtils.isFastClick(v)||
                            NetworkUtils.isNetworkUnavailable(mContext)) return;
                        startActivity(new Intent(mContext,ConsultCaseActivity.class));});
            list.add(header);
            // Consult cases get the same index-parity marking as the short videos.
            for (ConsultCase aCase : consultCases)
                aCase.setOdd((consultCases.indexOf(aCase)&1)==1);
            list.addAll(consultCases);
        }

        List<Album> albums = data.getLatestAlbumList();
        if (albums != null && albums.size() != 0) {
            list.add(new HomeHeader(getString(R.string.recommend_area),0,R.mipmap.icon_label_new, true));
            list.addAll(albums);
        }

        // Replaces all rows at once; with an empty list the emptyDataView set above is shown.
        adapter.setNewData(list);
    }

    @Override
    public void getDataFailure(int errorType, String msg) {
        // Clears the rows so the empty view becomes visible, shows the presenter's message, then
        // picks loadErrorView for errorType 0 and netWorkErrorView for any other value.
        swipe.setRefreshing(false);
        adapter.setNewData(null);
        ToastUtils.show(mContext,msg);
        if (errorType == 0)
            adapter.setEmptyView(loadErrorView);
        else adapter.setEmptyView(netWorkErrorView);
    }

    private void loadData() {
        // The loading layout stays as the empty view until the presenter answers through
        // showHomeData or getDataFailure.
        adapter.setEmptyView(R.layout.layout_no_data, (ViewGroup)rv.getParent());
        presenter.getHomeData(this);
    }

    @Override
    public void onClick(View v) {
        // One gate for all these taps: fast repeats and taps while the network is unavailable are
        // dropped.
        if (ClickUtils.isFastClick(v)||
                NetworkUtils.isNetworkUnavailable(mContext)) return;

        switch (v.getId()) {
            case R.id.ib_history:
                startActivity(new Intent(mContext, PlayHistoryActivity.class));
                break;
            // The four header tiles map to college course types 1 to 4.
            case R.id.fl_skill:
                openCollegeCourse(1);
                break;
            case R.id.fl_manage:
                openCollegeCourse(2);
                break;
            case R.id.fl_market:
                openCollegeCourse(3);
                break;
            case R.id.fl_innovate:
                openCollegeCourse(4);
                break;
            case R.id.tv_search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            default:
        }
    }

    private void setupRecyclerView() {
        adapter = new HomeDataAdapter();
        // The header view is inflated once and added to the adapter, and the banners and tile
        // texts are taken from it.
        View headerView = getLayoutInflater().inflate(R.layout.layout_home_list_header,
                (ViewGroup)rv.getParent(), false);
        topBanner = headerView.findViewById(R.id.banner);
        adBanner = headerView.findViewById(R.id.ad);
        skillText = headerView.findViewById(R.id.tv_skill);
        manageText = headerView.findViewById(R.id.tv_manage);
        marketText = headerView.findViewById(R.id.tv_market);
        innovateText = headerView.findViewById(R.id.tv_innovate);
        adapter.addHeaderView(headerView);

        // Span size comes from each data item's category out of 2 columns, so a value of 2 fills a
        // row and two items of value 1 sit side by side.
        adapter.setSpanSizeLookup((gridLayoutManager, position) ->
                ((HomeMultipleEntity) adapter.getData()
                        .get(position)).getItemCategory());
        headerView.findViewById(R.id.fl_skill).setOnClickListener(this);
        headerView.findViewById(R.id.fl_manage).setOnClickListener(this);
        headerView.findViewById(R.id.fl_market).setOnClickListener(this);
        headerView.findViewById(R.id.fl_innovate).setOnClickListener(this);

        // An initial prefetch count of 5 only takes effect when this RecyclerView is nested inside
        // another scrolling RecyclerView.
        GridLayoutManager gm1 = new GridLayoutManager(mContext, 2);
        gm1.setItemPrefetchEnabled(true);
        gm1.setInitialPrefetchItemCount(5);
        rv.setLayoutManager(gm1);
        rv.setAdapter(adapter);
    }

    private void setupSectionTitles() {
        // Each tile text is a title, a newline and a subtitle. Characters before the boundary are
        // black, bold and 14dp, and the rest, from the newline on, are grey and 10dp. The boundary
        // equals the title length, which is 4 for the first three tiles.
        Spannable.Factory factory = Spannable.Factory.getInstance();
        Spannable text;

        text = factory.newSpannable("技能学院\n技能修炼专区");
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.black)),
                0,4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.color555454)),
                4,text.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(14,true),0,4,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(10,true),4,text.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new StyleSpan(Typeface.BOLD),0,4,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        skillText.setText(text);

        text = factory.newSpannable("管理学院\n高效管理专区");
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.black)),
                0,4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.color555454)),
                4,text.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(14,true),0,4,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(10,true),4,text.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new StyleSpan(Typeface.BOLD),0,4,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        manageText.setText(text);

        text = factory.newSpannable("营销学院\n业绩增长专区");
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.black)),
                0,4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.color555454)),
                4,text.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(14,true),0,4,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(10,true),4,text.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new StyleSpan(Typeface.BOLD),0,4,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        marketText.setText(text);

        // This title has five characters, so every span boundary moves from 4 to 5.
        text = factory.newSpannable("58大数据\n数据赋能运营");
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.black)),
                0,5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.color555454)),
                5,text.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(14,true),0,5,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(10,true),5,text.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new StyleSpan(Typeface.BOLD),0,5,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        innovateText.setText(text);
    }

    private void updateAdvertising(HomeData data) {
        // Stores the list so a click position indexes the same entries as the URLs, which are
        // collected in the same order.
        advertisings = data.getAdvertisingList();
        List<String> urls = new ArrayList<>();
        for (HomeData.Advertising adv : data.getAdvertisingList())
            urls.add(adv.getAdvertisingImg());
        adBanner.update(urls);
    }

    private void updateBanners(HomeData data) {
        // Same pairing as for advertising: banners and their image URLs share positions.
        banners = data.getBannerList();
        List<String> urls = new ArrayList<>();
        for (HomeData.Banner banner : data.getBannerList())
            urls.add(banner.getBannerImg());
        topBanner.update(urls);
    }

    private void setupBanners() {
        // Slides change every 4000 ms. The loader treats each item as a URL string, resolves it
        // through ImageUrls.resolve, and uses the default banner icon as both placeholder and
        // error image.
        topBanner.setDelayTime(4000).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                new unnamed.ImageLoader().load(mContext, ImageUrls.resolve((String)o),
                        new ImageOptions.Builder()
                                .placeholder(R.mipmap.icon_default_banner)
                                .error(R.mipmap.icon_default_banner)
                                .build()).into(imageView);

            }
        }).setOnBannerListener(position -> {
            // Ignores taps before the first load; otherwise the position picks the banner whose
            // redirect is followed.
            if (banners != null) handleRedirect(topBanner,banners.get(position).getBannerRedirect());
        });
        // The ad banner changes every 5000 ms and falls back to the default ad icon.
        adBanner.setDelayTime(5000).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                new unnamed.ImageLoader().load(mContext, ImageUrls.resolve((String)o),
                        new ImageOptions.Builder()
                                .placeholder(R.mipmap.icon_default_ad)
                                .error(R.mipmap.icon_default_ad)
                                .build()).into(imageView);

            }
        }).setOnBannerListener(position -> {
            if (advertisings != null) handleRedirect(adBanner,
                    advertisings.get(position).getAdvertisingRedirect());
        });
    }

    private void openCollegeCourse(int subjectId) {
        // Passes the course type under the "type" extra.
        startActivity(new Intent(mContext, CollegeCourseActivity.class).putExtra("type", subjectId));
    }

    private void handleRedirect(View v, Redirect redirect) {
        // Does nothing for a null redirect, a fast repeat tap or an unavailable network. Redirect
        // types 1, 2 and 3 open the target with redirectId, and any other type is ignored.
        if (redirect == null
                || ClickUtils.isFastClick(v)
                || NetworkUtils.isNetworkUnavailable(mContext)) return;
        if (redirect.getRedirectType() == 1) // 视频专辑
            VideoCourseActivity.launch(mContext,redirect.getRedirectId());
        else if (redirect.getRedirectType() == 2) // h5
            H5Activity.launch(mContext,redirect.getRedirectId());
        else if (redirect.getRedirectType() == 3) // 直播
            LiveAudientActivity.launch(mContext,redirect.getRedirectId(),null);
    }

}
