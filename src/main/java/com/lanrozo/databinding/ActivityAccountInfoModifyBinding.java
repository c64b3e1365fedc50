/*
 * Binds the activity_account_info_modify layout to an object with typed, final references to
 * thirteen named views under a ConstraintLayout root. Both inflate overloads build the view tree
 * and pass its root to bind. Code that already has the tree can call bind directly. bind looks up
 * every view before it constructs anything, so it returns a binding only when all of them were
 * found; otherwise it throws with the first missing id.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public final class ActivityAccountInfoModifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button commit;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final FrameLayout dividerBot;

  @NonNull
  public final FrameLayout dividerTop;

  @NonNull
  public final EditText etAlipay;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAlipayNumberDesc;

  @NonNull
  public final TextView tvRealNameDesc;

  @NonNull
  public final TextView tvYzm;

  private ActivityAccountInfoModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button commit, @NonNull FrameLayout divider, @NonNull FrameLayout dividerBot,
      @NonNull FrameLayout dividerTop, @NonNull EditText etAlipay, @NonNull EditText etCode,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull FrameLayout flBg,
      @NonNull TopBar topBar, @NonNull TextView tvAlipayNumberDesc,
      @NonNull TextView tvRealNameDesc, @NonNull TextView tvYzm) {
    this.rootView = rootView;
    this.commit = commit;
    this.divider = divider;
    this.dividerBot = dividerBot;
    this.dividerTop = dividerTop;
    this.etAlipay = etAlipay;
    this.etCode = etCode;
    this.etName = etName;
    this.etPhone = etPhone;
    this.flBg = flBg;
    this.topBar = topBar;
    this.tvAlipayNumberDesc = tvAlipayNumberDesc;
    this.tvRealNameDesc = tvRealNameDesc;
    this.tvYzm = tvYzm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, which is the root to hand to setContentView
    // or to add to a container.
    return rootView;
  }

  /**
   * This form uses no parent and does not attach the root, so the root gets no layout params from
   * a container.
   */
  @NonNull
  public static ActivityAccountInfoModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInfoModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns this layout's own root rather than the
    // parent. When a parent is given, it only supplies layout params.
    View root = inflater.inflate(R.layout.activity_account_info_modify, parent, false);
    // The root is attached by hand after inflation. parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInfoModifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that view's id, which
    // skips the constructor. Reaching the return means all thirteen views were found.
    missingId: {
      // The lookup order decides which id is reported. If both et_code and et_name are absent, the
      // message names et_code because it is checked first.
      id = R.id.commit;
      Button commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.divider;
      FrameLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_bot;
      FrameLayout dividerBot = ViewBindings.findChildViewById(rootView, id);
      if (dividerBot == null) {
        break missingId;
      }

      id = R.id.divider_top;
      FrameLayout dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.et_alipay;
      EditText etAlipay = ViewBindings.findChildViewById(rootView, id);
      if (etAlipay == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_alipay_number_desc;
      TextView tvAlipayNumberDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayNumberDesc == null) {
        break missingId;
      }

      id = R.id.tv_real_name_desc;
      TextView tvRealNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameDesc == null) {
        break missingId;
      }

      id = R.id.tv_yzm;
      TextView tvYzm = ViewBindings.findChildViewById(rootView, id);
      if (tvYzm == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Any other root type throws ClassCastException
      // here, even after every lookup has succeeded.
      return new ActivityAccountInfoModifyBinding((ConstraintLayout) rootView, commit, divider,
          dividerBot, dividerTop, etAlipay, etCode, etName, etPhone, flBg, topBar,
          tvAlipayNumberDesc, tvRealNameDesc, tvYzm);
    }
    // Converts the numeric id into a name of the form package:id/tv_yzm, in the case where tv_yzm
    // was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
