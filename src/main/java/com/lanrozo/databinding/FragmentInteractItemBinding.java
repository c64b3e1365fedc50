/*
 * Holds typed references to the views of the fragment_interact_item layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and hand its root to bind. bind finds
 * twelve required children by id in a fixed order and passes them to the private constructor, or
 * throws if any of them is absent. Here the SmartRefreshLayout is a child found by id as swipe,
 * not the root.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrozo.R;
import com.lanrozo.ui.live.widght.HeartLayout;

public final class FragmentInteractItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is not also exposed as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that is still a View, so it is found and required like
   * any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout bgEdit;

  @NonNull
  public final ConstraintLayout clLive;

  @NonNull
  public final ConstraintLayout clPlayback;

  @NonNull
  public final EditText et;

  /**
   * Declared with the app's HeartLayout type, so the view with id heart_layout must be that class
   * or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HeartLayout heartLayout;

  @NonNull
  public final LinearLayout llShowEmpty;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvPlayback;

  @NonNull
  public final TextView sure;

  /**
   * This is a refresh layout nested inside the root; bind finds it by id like the other views.
   */
  @NonNull
  public final SmartRefreshLayout swipe;

  @NonNull
  public final TextView tvPraise;

  private FragmentInteractItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull FrameLayout bgEdit, @NonNull ConstraintLayout clLive,
      @NonNull ConstraintLayout clPlayback, @NonNull EditText et,
      @NonNull HeartLayout heartLayout, @NonNull LinearLayout llShowEmpty,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvPlayback, @NonNull TextView sure,
      @NonNull SmartRefreshLayout swipe, @NonNull TextView tvPraise) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bgEdit = bgEdit;
    this.clLive = clLive;
    this.clPlayback = clPlayback;
    this.et = et;
    this.heartLayout = heartLayout;
    this.llShowEmpty = llShowEmpty;
    this.rv = rv;
    this.rvPlayback = rvPlayback;
    this.sure = sure;
    this.swipe = swipe;
    this.tvPraise = tvPraise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteractItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added with parent.addView after
   * being inflated without attaching.
   */
  @NonNull
  public static FragmentInteractItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_interact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast happens only in the return, after all twelve
   * lookups succeed, so a wrong root type surfaces there as ClassCastException.
   */
  @NonNull
  public static FragmentInteractItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // The first missing id ends the search. For example, if both et and rv were absent, id would
    // hold R.id.et, because et is looked up first.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bg_edit;
      FrameLayout bgEdit = ViewBindings.findChildViewById(rootView, id);
      if (bgEdit == null) {
        break missingId;
      }

      id = R.id.cl_live;
      ConstraintLayout clLive = ViewBindings.findChildViewById(rootView, id);
      if (clLive == null) {
        break missingId;
      }

      id = R.id.cl_playback;
      ConstraintLayout clPlayback = ViewBindings.findChildViewById(rootView, id);
      if (clPlayback == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.heart_layout;
      HeartLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.ll_show_empty;
      LinearLayout llShowEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llShowEmpty == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_playback;
      RecyclerView rvPlayback = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayback == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.swipe;
      SmartRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      // All twelve references are non-null at this point.
      return new FragmentInteractItemBinding((ConstraintLayout) rootView, barrier, bgEdit, clLive,
          clPlayback, et, heartLayout, llShowEmpty, rv, rvPlayback, sure, swipe, tvPraise);
    }
    // The id is converted to a resource name only on failure, so a successful bind never queries
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
