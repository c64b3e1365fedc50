/*
 * Wires SignInShareActivity to its layout. The constructor looks up each view by id under source,
 * stores it in the activity's field, and attaches click listeners that call shareToWX,
 * shareToWXCircle and saveToLocal. The three clickable views are also kept here so unbind can
 * remove their listeners. unbind nulls every field and can run once; a second call throws
 * IllegalStateException.
 */
package com.lanrozo.ui.point.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class SignInShareActivity_ViewBinding implements Unbinder {
  private SignInShareActivity target;

  private View view2131689893;

  private View view2131689894;

  private View view2131689895;

  @UiThread
  public SignInShareActivity_ViewBinding(SignInShareActivity target) {
    // With no explicit root, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInShareActivity_ViewBinding(final SignInShareActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is missing or the view has a
    // different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'shareToWX'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view2131689893 = view;
    // The debouncing listener forwards a click to doClick and ignores further clicks until it
    // re-enables, so a quick double tap starts only one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToWX();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wxq, "field 'tvWxq' and method 'shareToWXCircle'");
    target.tvWxq = Utils.castView(view, R.id.tv_wxq, "field 'tvWxq'", TextView.class);
    view2131689894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToWXCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'saveToLocal'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131689895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveToLocal();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInShareActivity target = this.target;
    // target also serves as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.vp = null;
    target.ll = null;
    target.tvWx = null;
    target.tvWxq = null;
    target.tvSave = null;

    // Listeners are removed from the stored views so they stop referencing the activity.
    view2131689893.setOnClickListener(null);
    view2131689893 = null;
    view2131689894.setOnClickListener(null);
    view2131689894 = null;
    view2131689895.setOnClickListener(null);
    view2131689895 = null;
  }
}
