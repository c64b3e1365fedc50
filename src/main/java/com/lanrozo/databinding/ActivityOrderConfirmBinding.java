/*
 * Binds the activity_order_confirm layout to typed fields. Both inflate overloads build the view
 * tree and hand it to bind. bind looks up the RecyclerView, the TopBar and the two TextViews
 * inside that tree. An instance exists only once every lookup has found its view, and getRoot
 * returns the ConstraintLayout root.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public final class ActivityOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTotal;

  private ActivityOrderConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rv, @NonNull TopBar topBar, @NonNull TextView tvSure,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.rv = rv;
    this.topBar = topBar;
    this.tvSure = tvSure;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and nothing is attached; the
    // caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to generate the root's layout params;
    // attaching is done on the next line instead, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a ConstraintLayout, so binding any
      // other root type throws ClassCastException even after every child was found.
      return new ActivityOrderConfirmBinding((ConstraintLayout) rootView, rv, topBar, tvSure,
          tvTotal);
    }
    // Reached only through a break, so id still holds the lookup that failed; e.g. with tv_sure
    // absent, rv and top_bar were found, id is R.id.tv_sure and tv_total is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
