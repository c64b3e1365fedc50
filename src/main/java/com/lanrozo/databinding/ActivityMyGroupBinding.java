/*
 * Gives typed access to the activity_my_group layout: a RecyclerView, a SmartRefreshLayout, a
 * TitleBar and a TextView under a LinearLayout root. The inflate overloads produce the tree, and
 * bind checks rv, swipe, top_bar and tv_add in that order. The object exists only if all four are
 * found, and getRoot hands back that same root.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrozo.R;
import com.lanrozo.view.TitleBar;

public final class ActivityMyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout swipe;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final TextView tvAdd;

  private ActivityMyGroupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout swipe, @NonNull TitleBar topBar, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.rv = rv;
    this.swipe = swipe;
    this.topBar = topBar;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit add below; parent, if given, only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_my_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first null lookup breaks out; if swipe and tv_add are both missing, only swipe is named.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swipe;
      SmartRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // topBar is typed as TitleBar, so the view under top_bar must be a TitleBar or the
      // assignment throws ClassCastException.
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      return new ActivityMyGroupBinding((LinearLayout) rootView, rv, swipe, topBar, tvAdd);
    }
    // getResourceName turns the failed id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
