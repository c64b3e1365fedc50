/*
 * Looks up the views of a LearnFragment layout by id, stores them in the fragment's fields, and
 * sends clicks on six of them to the fragment's single onClick method; unbind undoes both. The
 * constructor runs on the UI thread against an already inflated view tree, and every lookup is
 * required, so a missing id or wrong view type stops binding with an exception. The views that get
 * a click listener are also kept in private fields here, because unbind must detach those
 * listeners. unbind can be called only once, since a second call throws.
 */
package com.lanrozo.ui.learn.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.view.MyViewFlipper;
import com.lanrozo.view.StatusLayout;
import com.youth.banner.ImageBanner;

public class LearnFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; unbind sets this to null, and that null is how a repeated
     * unbind is detected.
     */
    private LearnFragment target;

    /**
     * Views that received a click listener in the constructor; they are held here so unbind can
     * remove those listeners, including for the four views that have no fragment field.
     */
    private View ivSearchView;
    private View tvSearchView;
    private View tvBossView;
    private View tvChargerView;
    private View tvBeauticianView;
    private View tvBookView;

    @UiThread
    public LearnFragment_ViewBinding(final LearnFragment target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws if the id is absent from source or the view is not of
        // the given class, and the quoted description names the field in that error.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageBanner.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
        target.rvFreeCourse = Utils.findRequiredViewAsType(source, R.id.rv_free_course, "field 'rvFreeCourse'", RecyclerView.class);
        target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
        // The fl_top FrameLayout is bound to the field toolBar, so the id and the field name
        // differ here.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'toolBar'", FrameLayout.class);
        View view;
        // findRequiredView and then castView split the lookup from the type check, so the untyped
        // View can be both stored in ivSearchView for unbind and cast into the fragment's field.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchView = view;
        // DebouncingOnClickListener ignores further clicks, on any debounced view, until a posted
        // re-enable has run on the main thread, so a quick double tap reaches onClick once. All
        // six listeners call the same target.onClick, which must tell the views apart by the View
        // it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // divider is bound as a plain View with no type check.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.flipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'flipper'", MyViewFlipper.class);
        target.flipperBottom = Utils.findRequiredViewAsType(source, R.id.flipper_bottom, "field 'flipperBottom'", MyViewFlipper.class);
        target.rvMarketing = Utils.findRequiredViewAsType(source, R.id.rv_marketing, "field 'rvMarketing'", RecyclerView.class);
        target.rvExpertModule = Utils.findRequiredViewAsType(source, R.id.rv_expert_module, "field 'rvExpertModule'", RecyclerView.class);
        target.rvNewMarketing = Utils.findRequiredViewAsType(source, R.id.rv_new_marketing, "field 'rvNewMarketing'", RecyclerView.class);
        target.rvNewManagement = Utils.findRequiredViewAsType(source, R.id.rv_new_management, "field 'rvNewManagement'", RecyclerView.class);
        target.rvNewBrand = Utils.findRequiredViewAsType(source, R.id.rv_new_brand, "field 'rvNewBrand'", RecyclerView.class);
        target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'statusLayout'", StatusLayout.class);
        // tv_boss, tv_charger, tv_beautician and tv_book are only click sources: no fragment field
        // is set, so this binding holds the only reference used to remove their listeners.
        view = Utils.findRequiredView(source, R.id.tv_boss, "method 'onClick'");
        tvBossView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_charger, "method 'onClick'");
        tvChargerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_beautician, "method 'onClick'");
        tvBeauticianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_book, "method 'onClick'");
        tvBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local and the field is nulled before anything else, so a repeated
        // call fails at once with IllegalStateException instead of clearing twice.
        LearnFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields means the fragment no longer references these views
        // after unbinding.
        target.banner = null;
        target.llItem = null;
        target.flAd = null;
        target.rvFreeCourse = null;
        target.swipeView = null;
        target.toolBar = null;
        target.ivSearch = null;
        target.tvTitle = null;
        target.tvSearch = null;
        target.divider = null;
        target.scrollView = null;
        target.flipper = null;
        target.flipperBottom = null;
        target.rvMarketing = null;
        target.rvExpertModule = null;
        target.rvNewMarketing = null;
        target.rvNewManagement = null;
        target.rvNewBrand = null;
        target.rvShop = null;
        target.statusLayout = null;

        // Each listener captures the fragment through target, so listeners are removed before the
        // private view fields are cleared.
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        tvBossView.setOnClickListener(null);
        tvBossView = null;
        tvChargerView.setOnClickListener(null);
        tvChargerView = null;
        tvBeauticianView.setOnClickListener(null);
        tvBeauticianView = null;
        tvBookView.setOnClickListener(null);
        tvBookView = null;

    }
}
