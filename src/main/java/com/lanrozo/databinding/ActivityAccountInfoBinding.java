/*
 * Binds the account-info form layout to typed fields: a commit Button, two EditTexts, two
 * FrameLayouts, a TopBar and two description TextViews. inflate only creates the tree and passes
 * its root to bind. bind looks up all eight children by id in field order, and if any of them is
 * absent under the root at runtime it throws.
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

/**
 * Holds the views of activity_account_info. Its root must be a ConstraintLayout. Its top bar is
 * com.lanrozo.widget.TopBar, a different class from the TitleBar used by the other layouts.
 */
public final class ActivityAccountInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button commit;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final EditText etAlipay;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAlipayNumberDesc;

  @NonNull
  public final TextView tvRealNameDesc;

  private ActivityAccountInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button commit,
      @NonNull FrameLayout divider, @NonNull EditText etAlipay, @NonNull EditText etName,
      @NonNull FrameLayout flBg, @NonNull TopBar topBar, @NonNull TextView tvAlipayNumberDesc,
      @NonNull TextView tvRealNameDesc) {
    this.rootView = rootView;
    this.commit = commit;
    this.divider = divider;
    this.etAlipay = etAlipay;
    this.etName = etName;
    this.flBg = flBg;
    this.topBar = topBar;
    this.tvAlipayNumberDesc = tvAlipayNumberDesc;
    this.tvRealNameDesc = tvRealNameDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back unattached, and the caller has to place getRoot() into a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned View is the layout root
    // that bind expects. addView then attaches it when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInfoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so only the first missing view is reported. For example, a
    // missing et_name is reported even if fl_bg is also absent, because fl_bg is never reached.
    missingId: {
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

      id = R.id.et_alipay;
      EditText etAlipay = ViewBindings.findChildViewById(rootView, id);
      if (etAlipay == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The lookup is generic, so a view with this id that is not a TopBar causes a
      // ClassCastException at this assignment.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout. At this point
      // all eight views are known to be non-null, which matches the @NonNull fields.
      return new ActivityAccountInfoBinding((ConstraintLayout) rootView, commit, divider, etAlipay,
          etName, flBg, topBar, tvAlipayNumberDesc, tvRealNameDesc);
    }
    // Reached only on a miss, and the message carries the resource name rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
