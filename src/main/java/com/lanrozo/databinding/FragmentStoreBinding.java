/*
 * Binds fragment_store to four typed fields: a FrameLayout, two RecyclerViews and a TextView.
 * Callers either inflate the layout, optionally attaching it to a parent, or bind an existing
 * root. Both roads end in bind, which looks up container, rv_content, top_title_scv and tv_time in
 * that order. The binding is built only when all four are found; otherwise a NullPointerException
 * names the first absent id.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

/**
 * Holds the views of fragment_store, the store data page: the title row, the time filter and the
 * content list. Its root must be a LinearLayout, or the cast in bind fails.
 */
public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Declared as RecyclerView, so the view with id top_title_scv must be a RecyclerView for bind to
   * succeed.
   */
  @NonNull
  public final RecyclerView topTitleScv;

  @NonNull
  public final TextView tvTime;

  private FragmentStoreBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView topTitleScv,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.container = container;
    this.rvContent = rvContent;
    this.topTitleScv = topTitleScv;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so addView is never called on this
   * path.
   */
  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step sets id before its lookup, so when a break fires, id still holds the id that
    // failed.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.top_title_scv;
      RecyclerView topTitleScv = ViewBindings.findChildViewById(rootView, id);
      if (topTitleScv == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All four locals are non-null here because every null case broke out above.
      return new FragmentStoreBinding((LinearLayout) rootView, container, rvContent, topTitleScv,
          tvTime);
    }
    // For example, with tv_time missing, the first three lookups succeed and the message names the
    // tv_time id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
