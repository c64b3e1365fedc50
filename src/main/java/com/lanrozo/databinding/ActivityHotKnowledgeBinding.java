/*
 * Inflates or wraps the activity_hot_knowledge layout and returns typed references to its
 * navigation button, RecyclerView and title under a ConstraintLayout root. Both inflate paths end
 * in bind, which resolves the three ids in turn and throws an exception naming the first one that
 * is absent.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class ActivityHotKnowledgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibNavigation;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so an instance comes only from bind after its null checks pass.
   */
  private ActivityHotKnowledgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibNavigation, @NonNull RecyclerView rv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibNavigation = ibNavigation;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching is requested. That makes addView below the
    // single point where it joins the parent, and the parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_hot_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotKnowledgeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // The order is ib_navigation, rv, tv_title. If only tv_title were missing, the first two
    // lookups succeed and id holds R.id.tv_title at the break.
    missingId: {
      id = R.id.ib_navigation;
      ImageButton ibNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ibNavigation == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is only cast and never looked up, so a layout whose top-level view is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new ActivityHotKnowledgeBinding((ConstraintLayout) rootView, ibNavigation, rv,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
