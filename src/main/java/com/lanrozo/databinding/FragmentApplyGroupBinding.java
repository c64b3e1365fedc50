/*
 * Binds the fragment_apply_group layout, whose root is a SwipeRefreshLayout wrapping a
 * RecyclerView. Bind looks up only the RecyclerView by id and fills both rootView and swipe from
 * the root itself. getRoot and swipe therefore return the same object.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class FragmentApplyGroupBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Same object as rootView. bind fills it by casting the root, not through an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentApplyGroupBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.rv = rv;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_apply_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyGroupBinding bind(@NonNull View rootView) {
    // Only rv is searched for, so when the block is left, id can only hold R.id.rv.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root is the swipe container itself, so no lookup is needed and no missing-view error
      // can name it. A root of any other type throws ClassCastException here.
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) rootView;

      return new FragmentApplyGroupBinding((SwipeRefreshLayout) rootView, rv, swipe);
    }
    // Reached only when rv is absent, producing a message with the full resource name of R.id.rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
