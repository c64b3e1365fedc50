/*
 * Builds the learning-centre home screen: a scrolling page with a banner, two rotating ad
 * flippers, a free audio course list, paid and themed album lists, and a short merchandise grid.
 * On creation it binds each list to its adapter and header, registers with EventBus and the voice
 * player manager, and then asks LearnFragmentPresenter for the page data. The presenter answers
 * through getLeanDataSuccess and then either complete or error. getLeanDataSuccess passes the
 * single LeanData object to one update method per section, and each of those replaces adapter data
 * and re-attaches its header. The isError flag is set by error and cleared by complete; it
 * triggers a reload when the fragment becomes visible again and turns off the toolbar fade.
 */
package com.lanrozo.ui.learn.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lanrozo.R;
import com.lanrozo.app.App;
import com.lanrozo.base.SimpleFragment;
import com.lanrozo.bean.VoiceBean;
import com.lanrozo.bean.learn.AlbumInfoBean;
import com.lanrozo.bean.learn.LeanData;
import com.lanrozo.bean.shop.MerchandiseListBean;
import com.lanrozo.ui.learn.activity.AdContentActivity;
import com.lanrozo.ui.learn.activity.AlbumFreeActivity;
import com.lanrozo.ui.learn.activity.DetailsActivity;
import com.lanrozo.ui.learn.activity.ItemCourseListActivity;
import com.lanrozo.ui.learn.activity.SearchActivity;
import com.lanrozo.ui.learn.activity.SeeAllActivity;
import com.lanrozo.ui.learn.adapter.ExpertListAdapter;
import com.lanrozo.ui.learn.adapter.FreeAdapter;
import com.lanrozo.ui.learn.adapter.MarketAdapter;
import com.lanrozo.ui.learn.adapter.MyFlipperBottomAdapter;
import com.lanrozo.ui.learn.adapter.MyFlipperTopAdapter;
import com.lanrozo.ui.learn.adapter.NewBrandAdapter;
import com.lanrozo.ui.learn.adapter.NewManagementAdapter;
import com.lanrozo.ui.learn.adapter.NewMarketAdapter;
import com.lanrozo.ui.learn.adapter.ShopAdapter;
import com.lanrozo.ui.shop.activity.MallActivity;
import com.lanrozo.ui.shop.activity.MallDetailActivity;
import unnamed.DensityUtil;
import com.lanrozo.utils.SpUtils;
import com.lanrozo.view.GlideImageLoader;
import com.lanrozo.view.LearnHeader;
import com.lanrozo.view.MyViewFlipper;
import com.lanrozo.view.MyViewFlipperAdapter;
import com.lanrozo.view.StatusLayout;
import com.lanrozo.voiceplayer.OnVoicePlayerListener;
import com.youth.banner.ImageBanner;
import com.youth.banner.ImageBanner.OnBannerListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 学习中心首页
 */
public class LearnFragment extends SimpleFragment implements BaseQuickAdapter.OnItemClickListener, LearnFragmentContract.View, MyViewFlipperAdapter.OnItemClickListener, OnVoicePlayerListener {

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    /**
     * The scroll listener uses this view's height: twice the height is the scroll distance over
     * which the title fades in and the search text fades out.
     */
    @BindView(R.id.fl_top)
    FrameLayout toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    /**
     * Switches between the normal content and the no-network view; its retry callback, set in
     * initEventAndData, reloads the page.
     */
    @BindView(R.id.state_view)
    StatusLayout statusLayout;
    /**
     * llItem and divider are made visible in getLeanDataSuccess, so they appear only after a load
     * has succeeded.
     */
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.banner)
    ImageBanner banner;
    /**
     * Container for the top flipper; updateFlipperView hides it when the top activity list is null
     * or empty.
     */
    @BindView(R.id.fl_ad)
    FrameLayout flAd;
    @BindView(R.id.flipper)
    MyViewFlipper flipper;
    @BindView(R.id.flipper_bottom)
    MyViewFlipper flipperBottom;
    @BindView(R.id.rv_free_course)
    RecyclerView rvFreeCourse;
    @BindView(R.id.rv_expert_module)
    RecyclerView rvExpertModule;
    @BindView(R.id.rv_marketing)
    RecyclerView rvMarketing;
    @BindView(R.id.rv_new_marketing)
    RecyclerView rvNewMarketing;
    @BindView(R.id.rv_new_management)
    RecyclerView rvNewManagement;
    @BindView(R.id.rv_new_brand)
    RecyclerView rvNewBrand;
    /**
     * Three-column grid that shows at most six merchandise items.
     */
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;

    // 页面头部
    private MyFlipperTopAdapter flipperAdapterTop;
    /**
     * Feeds flipperBottom; onItemClickListener reads its data back by position to open the tapped
     * activity.
     */
    private MyFlipperBottomAdapter flipperAdapterBottom;
    /**
     * Free course list; besides load updates, onVoicePlayerStateChanged drives it through close
     * and check.
     */
    private FreeAdapter freeAdapter;

    /**
     * Paid album list; besides its header it can carry topHeader as a footer, added by
     * updateExpertFooter.
     */
    private ExpertListAdapter expertListAdapter;
    // 付费课程
    private LearnHeader expertHeader;
    // 经营策略
    private LearnHeader topHeader;
    // 免费课程
    private LearnHeader freeHeader;
    // 市场营销
    private MarketAdapter marketAdapter;
    /**
     * Each LearnHeader is created once in an init method and reused on every reload; the update
     * methods detach it and add it again instead of building a new one.
     */
    private LearnHeader marketHeader;
    // 经营管理
    private NewManagementAdapter newManagementAdapter;
    private LearnHeader newManagementHeader;
    // 品牌孵化
    private NewBrandAdapter newBrandAdapter;
    private LearnHeader newBrandHeader;
    // 新品营销
    private NewMarketAdapter newMarketAdapter;
    private LearnHeader newMarketHeader;

    /**
     * Created in initEventAndData. Every reload path calls getLeanData with the stored user id and
     * the host activity, and onDestroy calls clear.
     */
    private LearnFragmentContract.Presenter presenter;
    /**
     * True after error and false after complete; it gates the reload in onSupportVisible and the
     * toolbar fade in the scroll listener.
     */
    private boolean isError = false;
    private ShopAdapter shopAdapter;
    /**
     * updateShopView attaches this header as a footer of newBrandAdapter, not of shopAdapter.
     */
    private LearnHeader shopHeader;

    /**
     * Returns a new instance with no arguments; all state is built in initEventAndData.
     */
    public static LearnFragment getInstance() {
        return new LearnFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learn;
    }

    @Override
    protected void initEventAndData() {
        // The check stops a second registration, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView must run before the first request, because every update method writes to the
        // adapters and headers that initView creates.
        initView();
        presenter = new LearnFragmentPresenter(this);
        // The spinner is turned on by hand because a programmatic load does not start it; complete
        // or error turns it off.
        swipeView.setRefreshing(true);
        presenter.getLeanData(SpUtils.getUserId(getContext()), getActivity());
        // Runs when the user asks the no-network view to retry.
        statusLayout.setOnReRequestDataListener(new StatusLayout.OnReRequestDataListener() {
            @Override
            public void onReRequestData() {
                if (swipeView != null && !swipeView.isRefreshing()) {
                    swipeView.setRefreshing(true);
                }
                // The reload is posted 1000 ms later on the current thread's looper, which is the
                // main thread here, so the spinner is shown before the request starts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getLeanData(SpUtils.getUserId(getContext()), getActivity());
                    }
                }, 1000L);

            }
        });
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (isError) {
            if (swipeView != null && !swipeView.isRefreshing()) {
                swipeView.setRefreshing(true);
            }
            presenter.getLeanData(SpUtils.getUserId(getContext()), getActivity());
        }
    }

    private void initView() {
        swipeView.setColorSchemeResources(R.color.prograss);
        // For pull-to-refresh the SwipeRefreshLayout starts the spinner itself, so only the
        // request is issued here.
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getLeanData(SpUtils.getUserId(getContext()), getActivity());
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // scale lives in the listener object and keeps the last ratio computed inside the fade
            // range between callbacks.
            float scale = 0;

            @Override

            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // While the error view is shown, the toolbar keeps whatever alpha and elevation it
                // last had.
                if (!isError) {
                    // Example: with a toolbar 100 px high the fade range is 0–200 px; at scrollY
                    // 50, scale is 0.25, so the title and search icon are at alpha 0.25 and the
                    // search text at 0.75.
                    if (scrollY <= toolBar.getHeight() * 2) {
                        scale = (float) scrollY / (toolBar.getHeight() * 2);
                        tvTitle.setAlpha(scale);
                        ivSearch.setAlpha(scale);
                        tvSearch.setAlpha((float) 1 - scale);
                        // View.setElevation exists only from API 21, so older devices skip the
                        // shadow change.
                        if (android.os.Build.VERSION.SDK_INT >= 21) {
                            toolBar.setElevation(0);
                        }
                    } else {
                        // Past the fade range, the views snap to fully shown or hidden when the
                        // last in-range scale was below 1, for example after a fast fling that
                        // skipped the end of the range.
                        if (scale < 1) {
                            tvTitle.setAlpha(1);
                            ivSearch.setAlpha(1);
                            tvSearch.setAlpha(0f);
                        }
                        if (android.os.Build.VERSION.SDK_INT >= 21) {
                            toolBar.setElevation(5);
                        }
                    }
                }
            }
        });


        // Sets the banner's image loader before any image URLs reach it in updateBannerView.
        banner.setImageLoader(new GlideImageLoader());
        initFlipper();
        initFreeView();
        initExpertListView();
        initMarketView();
        initAlbumListView();
        initShop();
    }


    /**
     * 初始化市场营销
     */
    private void initMarketView() {
        // Nested scrolling is turned off so the outer NestedScrollView handles scrolling; the same
        // is done for every list on this page.
        rvMarketing.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMarketing.setNestedScrollingEnabled(false);
        marketAdapter = new MarketAdapter();
        // The header is created here but attached only in updateMarketView, once data exists.
        marketHeader = new LearnHeader(getContext());
        rvMarketing.setAdapter(marketAdapter);
        marketAdapter.setOnItemClickListener(this);
    }


    /**
     * 初始化付费课程
     */
    private void initExpertListView() {
        rvExpertModule.setLayoutManager(new LinearLayoutManager(getContext()));
        rvExpertModule.setNestedScrollingEnabled(false);
        expertListAdapter = new ExpertListAdapter();
        expertHeader = new LearnHeader(getContext());
        rvExpertModule.setAdapter(expertListAdapter);
        expertListAdapter.setOnItemClickListener(this);
    }

    /**
     * 初始化底部课程
     */
    private void initAlbumListView() {
        // 经营策略
        topHeader = new LearnHeader(getContext());

        // 新品营销
        rvNewMarketing.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNewMarketing.setNestedScrollingEnabled(false);
        newMarketAdapter = new NewMarketAdapter();
        newMarketHeader = new LearnHeader(getContext());
        rvNewMarketing.setAdapter(newMarketAdapter);
        newMarketAdapter.setOnItemClickListener(this);

        // 经营管理
        rvNewManagement.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNewManagement.setNestedScrollingEnabled(false);
        newManagementAdapter = new NewManagementAdapter();
        newManagementHeader = new LearnHeader(getContext());
        rvNewManagement.setAdapter(newManagementAdapter);
        newManagementAdapter.setOnItemClickListener(this);

        // 品牌孵化
        rvNewBrand.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNewBrand.setNestedScrollingEnabled(false);
        newBrandAdapter = new NewBrandAdapter();
        newBrandHeader = new LearnHeader(getContext());
        rvNewBrand.setAdapter(newBrandAdapter);
        newBrandAdapter.setOnItemClickListener(this);

    }

    private void initFlipper() {
        flipperAdapterTop = new MyFlipperTopAdapter(getContext());
        flipper.setAdapter(flipperAdapterTop);
        flipperAdapterTop.setOnItemClickListener(this);


        flipperAdapterBottom = new MyFlipperBottomAdapter(getContext());
        flipperBottom.setAdapter(flipperAdapterBottom);
        flipperAdapterBottom.setOnItemClickListener(this);
    }

    private void initFreeView() {
        rvFreeCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        freeAdapter = new FreeAdapter();

        freeHeader = new LearnHeader(mContext);
        rvFreeCourse.setNestedScrollingEnabled(false);
        rvFreeCourse.setAdapter(freeAdapter);
        freeAdapter.setOnItemClickListener(this);
        // Registers for voice player callbacks so the free list can follow playback; onDestroy
        // removes the listener again.
        App.getInstance().getVoisePlayerServiceManager().addListener(this);

    }

    private void initShop() {
        rvShop.setNestedScrollingEnabled(false);
        // With three columns and the six-item cap in updateShopView, the grid shows at most two
        // rows.
        rvShop.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rvShop.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Fixed pixel offsets: 5 left, 0 top, 5 right, 5 bottom around each cell.
                outRect.set(5, 0, 5, 5);
            }
        });
        shopAdapter = new ShopAdapter();
        shopHeader = new LearnHeader(getContext());
        rvShop.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof ExpertListAdapter) {
            AlbumInfoBean albumInfoBean = expertListAdapter.getItem(position);
            if (albumInfoBean != null) {
                toCourseDetail(albumInfoBean.getAlbum_id());
            }
        } else if (adapter instanceof NewMarketAdapter) {
            AlbumInfoBean albumInfoBean = newMarketAdapter.getItem(position);
            if (albumInfoBean != null) {
                toCourseDetail(albumInfoBean.getAlbum_id());
            }
        } else if (adapter instanceof NewManagementAdapter) {
            AlbumInfoBean albumInfoBean = newManagementAdapter.getItem(position);
            if (albumInfoBean != null) {
                toCourseDetail(albumInfoBean.getAlbum_id());
            }
        } else if (adapter instanceof NewBrandAdapter) {
            AlbumInfoBean albumInfoBean = newBrandAdapter.getItem(position);
            if (albumInfoBean != null) {
                toCourseDetail(albumInfoBean.getAlbum_id());
            }
        } else if (adapter instanceof FreeAdapter) {
            LeanData.FreeModuleBean.CourseListBean courseListBean = freeAdapter.getItem(position);
            if (courseListBean != null) {
                // Free courses do not open a detail page; they start the voice player with the
                // course id and 0 as the third argument.
                App.getInstance().getVoisePlayerServiceManager().start(mActivity, courseListBean.getCourse_id(), 0);
            }
        } else if (adapter instanceof MarketAdapter) {
            AlbumInfoBean albumInfoBean = marketAdapter.getItem(position);
            if (albumInfoBean != null) {
                toCourseDetail(albumInfoBean.getAlbum_id());

            }
        } else if (adapter instanceof ShopAdapter) {
            // The shop item is cast to MerchandiseListBean and opens the mall detail page by
            // merchandise id.
            MallDetailActivity.launch(((MerchandiseListBean) shopAdapter.getData().get(position)).getMerchandiseId(), mActivity);
        }
    }

    /**
     * 跳转到课程详情
     *
     * @param album_id id
     */
    private void toCourseDetail(String album_id) {
        DetailsActivity.launch(mActivity, album_id);
    }

    @OnClick({R.id.tv_search, R.id.iv_search, R.id.tv_boss, R.id.tv_charger, R.id.tv_beautician, R.id.tv_book})
    public void onClick(View view) {
        // tv_search and iv_search both open search; the three role views pass fixed labels to
        // ItemCourseListActivity.launchC; tv_book opens the mall.
        switch (view.getId()) {
            case R.id.tv_search:
            case R.id.iv_search:
                startActivity(new Intent(mActivity, SearchActivity.class));
                break;
            case R.id.tv_boss:
                ItemCourseListActivity.launchC(mActivity, "老板");
                break;
            case R.id.tv_charger:
                ItemCourseListActivity.launchC(mActivity, "主管");
                break;
            case R.id.tv_beautician:
                ItemCourseListActivity.launchC(mActivity, "美容师");
                break;
            case R.id.tv_book:
                MallActivity.launch(mActivity);
                break;
        }
    }

    @Override
    public void onItemClickListener(MyViewFlipperAdapter adapter, View view, int position) {
        // Any exception while reading or casting flipper data is printed and not thrown, so a bad
        // tap leaves the screen as it was.
        try {
            if (adapter instanceof MyFlipperTopAdapter) {
                // The activity name is passed as the title and click_url as the address argument;
                // the other arguments are fixed empty strings and false.
                AdContentActivity.launchC(mContext, ((LeanData.ActivityBean) flipperAdapterTop.getData().get(position)).getActivity_name(), "", ((LeanData.ActivityBean) flipperAdapterTop.getData().get(position)).getClick_url(), false, "", "");
            } else {
                AdContentActivity.launchC(mContext, ((LeanData.ActivityBean) flipperAdapterBottom.getData().get(position)).getActivity_name(), "", ((LeanData.ActivityBean) flipperAdapterBottom.getData().get(position)).getClick_url(), false, "", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getLeanDataSuccess(LeanData data) {
        // Sections are filled in page order; the three themed modules are updated only when
        // present, while banner, free and paid data are passed on without a null check.
        llItem.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        updateBannerView(data.getBannerList());
        updateFlipperView(data.getActivity_top(), data.getActivity_bottom());
        updateMarketView(data.getTopModule());
        updateFreeView(data.getFreeModule());
        updateExpertModule(data.getExpertModule());
        // Runs after updateExpertModule, so a footer, if added, goes under the paid list.
        updateExpertFooter(data);
        if (data.getNewManagementModule() != null) updateNewManagement(data.getNewManagementModule());
        if (data.getNewMarketingModule() != null) updateNewMarket(data.getNewMarketingModule());
        if (data.getNewBrandModule() != null) updateNewBrand(data.getNewBrandModule());
        updateShopView(data.getMerchandiseList());
    }


    @Override
    public void complete() {
        // Called after a successful load: it stops the spinner, clears isError so the scroll fade
        // works again, and restores the normal content.
        if (swipeView != null && swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        isError = false;
        statusLayout.showNormal();
    }

    @Override
    public void error() {
        // Stops the spinner and shows the no-network view; setting isError makes onSupportVisible
        // retry later.
        if (swipeView != null && swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        isError = true;
        statusLayout.showNoNet();
    }

    private void updateFlipperView(List<LeanData.ActivityBean> top, List<LeanData.ActivityBean> bottom) {
        // Enter and exit animations are set only when there are at least two items, since a single
        // item never rotates.
        if (top != null && top.size() > 0) {
            flAd.setVisibility(View.VISIBLE);
            if (top.size() > 1) {
                flipper.setInAnimation(mActivity, R.anim.filpper_in);
                flipper.setOutAnimation(mActivity, R.anim.filpper_out);
            }
        } else {
            flAd.setVisibility(View.GONE);
        }
        // The adapter gets the list even when it is null or empty, and updateUI rebuilds the
        // flipper from it, so old items do not stay after a reload.
        flipperAdapterTop.setData(top);
        flipper.updateUI();


        if (bottom != null && bottom.size() > 0) {
            flipperBottom.setVisibility(View.VISIBLE);
            if (bottom.size() > 1) {
                flipperBottom.setInAnimation(mActivity, R.anim.filpper_in);
                flipperBottom.setOutAnimation(mActivity, R.anim.filpper_out);
            }
        } else {
            flipperBottom.setVisibility(View.GONE);
        }
        flipperAdapterBottom.setData(bottom);
        flipperBottom.updateUI();
    }

    /**
     * Maps each banner to its image URL for the slider and sets a 4000 ms delay between slides.
     */
    public void updateBannerView(List<LeanData.BannerListBean> bannerList) {
        List<String> bannerUrls = new ArrayList<>();
        for (LeanData.BannerListBean bean : bannerList) {
            bannerUrls.add(bean.getBanner_url());
        }
        banner.setDelayTime(4000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // 跳转
                if (!TextUtils.isEmpty(bannerList.get(position).getBanner_redirect())) {
                    LeanData.BannerRedirectBean bannerRedirectBean = new Gson().fromJson(bannerList.get(position).getBanner_redirect(), LeanData.BannerRedirectBean.class);
                    if (bannerRedirectBean != null) {
                        // Type 0 opens AdContentActivity with the redirect id in the same argument
                        // slot the flippers use for click_url; any other type treats the id as an
                        // album id and opens DetailsActivity.
                        if (bannerRedirectBean.getType() == 0) {
                            AdContentActivity.launchC(mContext, bannerList.get(position).getBanner_name(), "", bannerRedirectBean.getId(), false, "", "");
                        } else {
                            DetailsActivity.launch(mContext, bannerRedirectBean.getId());
                        }
                    }
                }
            }
        });
        // update replaces the slider's images with the new URL list on every load.
        banner.update(bannerUrls);
    }

    /**
     * 更新市场营销
     *
     * @param marketingModule bean
     */
    private void updateMarketView(LeanData.MarketModule marketingModule) {
        // When the module is null, nothing is changed and the list keeps the data from the last
        // load.
        if (marketingModule != null) {
            marketHeader.setContent(marketingModule.getModule_name(), new LearnHeader.OnclickListener() {
                @Override
                public void onClick(LearnHeader learnHeader) {
                    SeeAllActivity.launch(getContext(), marketingModule.getModule_id() + "", marketingModule.getModule_name());
                }
            });
            // The old header is removed first so repeated reloads do not stack duplicate headers.
            marketAdapter.removeAllHeaderView();
            marketAdapter.addHeaderView(marketHeader);
            marketAdapter.setNewData(marketingModule.getAlbumList());
        }
    }

    /**
     * 更新免费课程
     *
     * @param freeModule bean
     */
    private void updateFreeView(@NonNull LeanData.FreeModuleBean freeModule) {
        // Data is set before the header, and the header is attached on every load, even when the
        // course list is empty.
        freeAdapter.setNewData(freeModule.getCourseList());
        freeHeader.setContent(freeModule.getModule_name(), new LearnHeader.OnclickListener() {
            @Override
            public void onClick(LearnHeader learnHeader) {
                AlbumFreeActivity.launch(mActivity);
            }
        });
        freeAdapter.removeAllHeaderView();
        freeAdapter.addHeaderView(freeHeader);
    }

    /**
     * 更新付费Module数据
     */
    private void updateExpertModule(@NonNull LeanData.ExpertModule expertModule) {
        expertListAdapter.setNewData(expertModule.getAlbumList());
        // The header is added only when the album list is non-empty, so an empty paid section
        // shows no title.
        if (expertModule.getAlbumList() != null && expertModule.getAlbumList().size() > 0) {
            expertHeader.setContent(expertModule.getModule_name(), new LearnHeader.OnclickListener() {
                @Override
                public void onClick(LearnHeader learnHeader) {
                    // module_id + "" turns the id into the String that SeeAllActivity.launch
                    // takes, so the page can list every album of this module.
                    SeeAllActivity.launch(getContext(), expertModule.getModule_id() + "", expertModule.getModule_name());
                }
            });
            expertListAdapter.removeAllHeaderView();
            expertListAdapter.addHeaderView(expertHeader);
        }
    }

    /**
     * 更新付费的底部
     */
    private void updateExpertFooter(@NonNull LeanData data) {
        // The strategy title is added only when all three themed modules are non-null, so it never
        // sits above a partly missing set.
        if (data.getNewBrandModule() != null && data.getNewManagementModule() != null && data.getNewMarketingModule() != null) {
            topHeader.setContent("经营策略", null);
            // 20 and 15 go through DensityUtil.dp2px with the activity and become the left and top
            // margins of topHeader.
            int paddingLeft = DensityUtil.dp2px(mActivity, 20);
            int marginTop = DensityUtil.dp2px(mActivity, 15);
            topHeader.setMargin(paddingLeft, marginTop, 0, 0);
            expertListAdapter.removeAllFooterView();
            expertListAdapter.addFooterView(topHeader);
        }
    }


    /**
     * 更新经营管理
     */
    private void updateNewManagement(@NonNull LeanData.MarketModule newManagement) {
        newManagementAdapter.setNewData(newManagement.getAlbumList());
        // As with the paid list, the header is attached only for a non-empty album list, and the
        // click opens SeeAllActivity for this module.
        if (newManagement.getAlbumList() != null && newManagement.getAlbumList().size() > 0) {
            newManagementHeader.setContent(R.mipmap.icon_tag_manage, newManagement.getModule_name(), new LearnHeader.OnclickListener() {
                @Override
                public void onClick(LearnHeader learnHeader) {
                    SeeAllActivity.launch(getContext(), newManagement.getModule_id() + "", newManagement.getModule_name());
                }
            });
            // Themed headers use a tag icon, a 16 sp title, their own background image and no top
            // line, which sets them apart from the plain section headers.
            newManagementHeader.showLinenTop(false);
            newManagementHeader.setTitleSize(16f);
            newManagementHeader.setBackground(R.mipmap.icon_bg_new_manage);
            newManagementAdapter.removeAllHeaderView();
            newManagementAdapter.addHeaderView(newManagementHeader);
        }
    }


    /**
     * 更新新品营销
     */
    private void updateNewMarket(@NonNull LeanData.MarketModule newMarket) {
        newMarketAdapter.setNewData(newMarket.getAlbumList());
        if (newMarket.getAlbumList() != null && newMarket.getAlbumList().size() > 0) {
            newMarketHeader.setContent(R.mipmap.icon_tag_marketing, newMarket.getModule_name(), new LearnHeader.OnclickListener() {
                @Override
                public void onClick(LearnHeader learnHeader) {
                    SeeAllActivity.launch(getContext(), newMarket.getModule_id() + "", newMarket.getModule_name());
                }
            });
            newMarketHeader.showLinenTop(false);
            newMarketHeader.setTitleSize(16f);
            newMarketHeader.setBackground(R.mipmap.icon_bg_new_marketing);
            newMarketAdapter.removeAllHeaderView();
            newMarketAdapter.addHeaderView(newMarketHeader);
        }
    }

    /**
     * 更新品牌孵化
     */
    private void updateNewBrand(@NonNull LeanData.MarketModule newBrand) {
        newBrandAdapter.setNewData(newBrand.getAlbumList());
        if (newBrand.getAlbumList() != null && newBrand.getAlbumList().size() > 0) {
            newBrandHeader.setContent(R.mipmap.icon_tag_brand, newBrand.getModule_name(), new LearnHeader.OnclickListener() {
                @Override
                public void onClick(LearnHeader learnHeader) {
                    SeeAllActivity.launch(getContext(), newBrand.getModule_id() + "", newBrand.getModule_name());
                }
            });
            newBrandHeader.showLinenTop(false);
            newBrandHeader.setTitleSize(16f);
            newBrandHeader.setBackground(R.mipmap.icon_bg_new_brand);
            newBrandAdapter.removeAllHeaderView();
            newBrandAdapter.addHeaderView(newBrandHeader);
        }
    }


    private void updateShopView(List<MerchandiseListBean> merchandiseList) {
        if (merchandiseList != null && merchandiseList.size() > 0) {
            // Caps the grid at six items; subList(0, 6) is a view of the first six entries of the
            // original list.
            if (merchandiseList.size() >= 6) {
                shopAdapter.setNewData(merchandiseList.subList(0, 6));
            } else {
                shopAdapter.setNewData(merchandiseList);
            }
            shopHeader.setContent("店务书籍", new LearnHeader.OnclickListener() {
                @Override
                public void onClick(LearnHeader learnHeader) {
                    MallActivity.launch(mActivity);
                }
            });
            // The shop title goes in as a footer of the brand list, after any old footer is
            // removed, and is not added at all when there are no items.
            newBrandAdapter.removeAllFooterView();
            newBrandAdapter.addFooterView(shopHeader);
        }
    }

    /**
     * EventBus routes any posted String to this method on the main thread, and each one triggers a
     * full reload.
     */
    public void onEventMainThread(String event) {
        presenter.getLeanData(SpUtils.getUserId(getContext()), getActivity());
    }

    @Override
    public void onDestroy() {
        // Reverses what initEventAndData and initFreeView set up: EventBus registration, the
        // presenter's work and the voice player listener.
        EventBus.getDefault().unregister(this);
        presenter.clear();
        App.getInstance().getVoisePlayerServiceManager().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onVoicePlayerProgress(int progress) {

    }

    @Override
    public void onVoicePlayerStateChanged(VoiceBean voiceBean, int state) {
        // States -1, 4 and 5 call close on the free list, and state 1 calls check with the current
        // VoiceBean; any other state is ignored.
        switch (state) {
            case -1:
            case 4:
            case 5:
                freeAdapter.close();
                break;
            case 1:
                freeAdapter.check(voiceBean);
                break;
        }
    }
}
