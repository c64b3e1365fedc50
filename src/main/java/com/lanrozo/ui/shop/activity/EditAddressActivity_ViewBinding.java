/*
 * Binds EditAddressActivity's annotated view fields to views found under a given root, and routes
 * clicks on five of them to the activity's handlers; unbind reverses both. Each clickable view is
 * found once, cast into its field, stored in its own view field and given a
 * DebouncingOnClickListener that calls the matching method. The single-argument constructor uses
 * the activity window's decor view as the root.
 */
package com.lanrozo.ui.shop.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private EditAddressActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View view2131689753;

  private View view2131689761;

  private View view2131689762;

  private View view2131689763;

  private View view2131689743;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are looked up and cast in one step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are first found as a plain View, so the same object can be cast into the
    // field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'restore'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131689753 = view;
    // The debouncing listener lets a quick second tap be ignored instead of calling restore twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.restore(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_province, "field 'etProvince' and method 'chooseProvince'");
    target.etProvince = Utils.castView(view, R.id.et_province, "field 'etProvince'", TextView.class);
    view2131689761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseProvince(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_city, "field 'etCity' and method 'chooseCity'");
    target.etCity = Utils.castView(view, R.id.et_city, "field 'etCity'", TextView.class);
    view2131689762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_district, "field 'etDistrict' and method 'chooseDistrict'");
    target.etDistrict = Utils.castView(view, R.id.et_district, "field 'etDistrict'", TextView.class);
    view2131689763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDistrict(p0);
      }
    });
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    // Clicks on the sure view go to onDelete.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onDelete'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view2131689743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etName = null;
    target.etPhone = null;
    target.etProvince = null;
    target.etCity = null;
    target.etDistrict = null;
    target.etDetail = null;
    target.cb = null;
    target.sure = null;

    // Listeners are removed from the held views and the references dropped, so the views no longer
    // call into the activity.
    view2131689753.setOnClickListener(null);
    view2131689753 = null;
    view2131689761.setOnClickListener(null);
    view2131689761 = null;
    view2131689762.setOnClickListener(null);
    view2131689762 = null;
    view2131689763.setOnClickListener(null);
    view2131689763 = null;
    view2131689743.setOnClickListener(null);
    view2131689743 = null;
  }
}
