/*
 * Finds the member-detail views by id under a root view, stores them in the activity's fields, and
 * routes clicks on sure and iv_back to the single onClick method. unbind nulls the fields and
 * detaches both listeners. The one-argument constructor uses the window's decor view as the root,
 * and a missing id or wrong view type fails with the quoted description.
 */
package com.lanrozo.ui.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class MemberDetailActivity_ViewBinding implements Unbinder {
  private MemberDetailActivity target;

  /**
   * Both click views are kept here so unbind can detach their listeners. iv_back has no field on
   * the activity at all.
   */
  private View sureView;

  private View ivBackView;

  @UiThread
  public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberDetailActivity_ViewBinding(final MemberDetailActivity target, View source) {
    this.target = target;

    target.space = Utils.findRequiredViewAsType(source, R.id.view_adapter, "field 'space'", Space.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClick can tell sure from iv_back by id.
        target.onClick(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.llSuper = Utils.findRequiredViewAsType(source, R.id.ll_super, "field 'llSuper'", LinearLayout.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.cover1 = Utils.findRequiredViewAsType(source, R.id.cover1, "field 'cover1'", ImageView.class);
    target.cover2 = Utils.findRequiredViewAsType(source, R.id.cover2, "field 'cover2'", ImageView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    // iv_back is looked up only to attach the click handler, not to fill a field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    MemberDetailActivity target = this.target;
    // A repeated unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.space = null;
    target.tvSure = null;
    target.img = null;
    target.llNormal = null;
    target.llSuper = null;
    target.description = null;
    target.cover = null;
    target.cover1 = null;
    target.cover2 = null;
    target.name1 = null;
    target.name2 = null;

    sureView.setOnClickListener(null);
    sureView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
