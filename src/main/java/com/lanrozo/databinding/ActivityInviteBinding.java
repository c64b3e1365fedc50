/*
 * Holds typed references to the five required views of the activity_invite layout, rooted at a
 * LinearLayout. inflate builds the tree unattached, adds it to the parent only on request, and
 * then calls bind. bind finds each ID in order and throws NullPointerException naming the first
 * one that is missing.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.view.TitleBar;

public final class ActivityInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bnShare;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final TextView tvRight;

  /**
   * Called only from bind, after all five lookups have returned non-null views.
   */
  private ActivityInviteBinding(@NonNull LinearLayout rootView, @NonNull Button bnShare,
      @NonNull LinearLayout ll, @NonNull RecyclerView rv, @NonNull TitleBar topBar,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.bnShare = bnShare;
    this.ll = ll;
    this.rv = rv;
    this.topBar = topBar;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false goes to the inflater so parent only supplies layout params; attaching happens in the
   * addView step, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bn_share, ll, rv, top_bar, tv_right. Because id is written before
    // each search, a break leaves it naming the absent view, and the views after it are never
    // searched.
    missingId: {
      id = R.id.bn_share;
      Button bnShare = ViewBindings.findChildViewById(rootView, id);
      if (bnShare == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when all five children
      // were found.
      return new ActivityInviteBinding((LinearLayout) rootView, bnShare, ll, rv, topBar, tvRight);
    }
    // The numeric ID is converted to its resource name, so the message shows which view is missing
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
