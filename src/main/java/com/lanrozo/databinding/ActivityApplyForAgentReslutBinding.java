/*
 * Binds the activity_apply_for_agent_reslut layout, a ConstraintLayout root with sixteen required
 * child views: two plain Views, two constraint Groups, three ImageViews, eight TextViews and a
 * TopBar. The constructor is private, so the static inflate overloads and bind are the only way to
 * build an instance; bind checks all sixteen ids in a fixed order and throws on the first missing
 * one. Fields are final and set once, so a binding keeps pointing at the views of the root it was
 * made from.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public final class ActivityApplyForAgentReslutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on dash1 and dash2 without a cast.
   */
  @NonNull
  public final View dash1;

  @NonNull
  public final View dash2;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility or elevation applies to
   * every view it references in the layout.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final ImageView ivExamine;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final ImageView ivSubmit;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvExamine;

  @NonNull
  public final TextView tvExamineDesc;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvFailCause;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubmitDesc;

  @NonNull
  public final TextView tvSubmitTime;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityApplyForAgentReslutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dash1, @NonNull View dash2, @NonNull Group group1, @NonNull Group group2,
      @NonNull ImageView ivExamine, @NonNull ImageView ivFail, @NonNull ImageView ivSubmit,
      @NonNull TextView sure, @NonNull TopBar topBar, @NonNull TextView tvExamine,
      @NonNull TextView tvExamineDesc, @NonNull TextView tvFail, @NonNull TextView tvFailCause,
      @NonNull TextView tvSubmit, @NonNull TextView tvSubmitDesc, @NonNull TextView tvSubmitTime) {
    this.rootView = rootView;
    this.dash1 = dash1;
    this.dash2 = dash2;
    this.group1 = group1;
    this.group2 = group2;
    this.ivExamine = ivExamine;
    this.ivFail = ivFail;
    this.ivSubmit = ivSubmit;
    this.sure = sure;
    this.topBar = topBar;
    this.tvExamine = tvExamine;
    this.tvExamineDesc = tvExamineDesc;
    this.tvFail = tvFail;
    this.tvFailCause = tvFailCause;
    this.tvSubmit = tvSubmit;
    this.tvSubmitDesc = tvSubmitDesc;
    this.tvSubmitTime = tvSubmitTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the result is detached, and its root has no
   * layout parameters derived from a parent.
   */
  @NonNull
  public static ActivityApplyForAgentReslutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyForAgentReslutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false whatever attachToParent is; when attachToParent is true, parent
    // must be non-null for the addView below to succeed.
    View root = inflater.inflate(R.layout.activity_apply_for_agent_reslut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyForAgentReslutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the block with its id.
    int id;
    // The ids are tried in the same order as the fields, dash1 through tv_submit_time, and the
    // constructor runs only after all sixteen lookups succeed.
    missingId: {
      id = R.id.dash1;
      View dash1 = ViewBindings.findChildViewById(rootView, id);
      if (dash1 == null) {
        break missingId;
      }

      id = R.id.dash2;
      View dash2 = ViewBindings.findChildViewById(rootView, id);
      if (dash2 == null) {
        break missingId;
      }

      id = R.id.group1;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.iv_examine;
      ImageView ivExamine = ViewBindings.findChildViewById(rootView, id);
      if (ivExamine == null) {
        break missingId;
      }

      id = R.id.iv_fail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.iv_submit;
      ImageView ivSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_examine;
      TextView tvExamine = ViewBindings.findChildViewById(rootView, id);
      if (tvExamine == null) {
        break missingId;
      }

      id = R.id.tv_examine_desc;
      TextView tvExamineDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExamineDesc == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_fail_cause;
      TextView tvFailCause = ViewBindings.findChildViewById(rootView, id);
      if (tvFailCause == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_submit_desc;
      TextView tvSubmitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitDesc == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the root cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityApplyForAgentReslutBinding((ConstraintLayout) rootView, dash1, dash2,
          group1, group2, ivExamine, ivFail, ivSubmit, sure, topBar, tvExamine, tvExamineDesc,
          tvFail, tvFailCause, tvSubmit, tvSubmitDesc, tvSubmitTime);
    }
    // Example: if group2 and tv_fail are both missing, group1 passes, the break at group2 leaves
    // id as R.id.group2, and tv_fail is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
