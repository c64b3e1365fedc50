/*
 * Fills fifteen fields of DetailsActivity from source, then gives seven views one shared
 * debouncing listener that calls onViewClicked with the clicked view. The listened views are kept
 * in clickViews, so unbind() can remove the listener after it nulls the fields. A second unbind()
 * throws.
 */
package com.lanrozo.ui.learn.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lanrozo.R;
import com.lanrozo.videoplayer.MyGSYVideoPlayerView;
import com.lanrozo.voiceplayer.VoicePlayerBar;

/**
 * Binds the album page's views; the buy, vip, cast, share and back views all go to
 * onViewClicked.
 */
public class DetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind().
   */
  private DetailsActivity target;

  /**
   * The seven views that share the listener; tv_right and tv_back are among them but have no
   * field.
   */
  private View[] clickViews;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // Searches the activity's decor view, so the album layout must already be set as its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    // Field and id names differ in places: space is status_bar, and viewPager is content_id.
    target.space = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'space'", Space.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // naming the field in the message, so the layout must hold every one of these ids.
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", MyGSYVideoPlayerView.class);
    target.scrollItem = Utils.findRequiredViewAsType(source, R.id.scroll_item, "field 'scrollItem'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.content_id, "field 'viewPager'", ViewPager.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.device = Utils.findRequiredViewAsType(source, R.id.device, "field 'device'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.backScreen = Utils.findRequiredViewAsType(source, R.id.back_screen, "field 'backScreen'", TextView.class);
    target.modifyDevice = Utils.findRequiredViewAsType(source, R.id.modify_device, "field 'modifyDevice'", TextView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.voicePlayerBar = Utils.findRequiredViewAsType(source, R.id.voice_player_bar, "field 'voicePlayerBar'", VoicePlayerBar.class);

    // One instance serves all seven views; p0 is the only thing that tells them apart in
    // onViewClicked.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // tv_buy, tv_vip, back_screen, modify_device and tv_screen are looked up a second time here,
    // now described by the method, so a missing one produces an error that names onViewClicked.
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.tv_vip, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.back_screen, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.modify_device, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'")
    };
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.space = null;
    target.banner = null;
    target.detailPlayer = null;
    target.scrollItem = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvVip = null;
    target.tvBuy = null;
    target.container = null;
    target.device = null;
    target.status = null;
    target.backScreen = null;
    target.modifyDevice = null;
    target.tvScreen = null;
    target.voicePlayerBar = null;

    // Every entry was set in the constructor, so none is null here.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
