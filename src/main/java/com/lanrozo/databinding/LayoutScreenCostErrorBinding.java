/*
 * Wraps the cost-error layout, a FrameLayout root holding a LoadingView and two TextViews, tvCon
 * and tvTit. inflate builds the view tree and optionally attaches it to a parent. bind resolves
 * the three children in order and fails with the resource name of the first one that is absent.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.view.LoadingView;
import com.lanrozo.R;

public final class LayoutScreenCostErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final TextView tvCon;

  @NonNull
  public final TextView tvTit;

  private LayoutScreenCostErrorBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView loading, @NonNull TextView tvCon, @NonNull TextView tvTit) {
    this.rootView = rootView;
    this.loading = loading;
    this.tvCon = tvCon;
    this.tvTit = tvTit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScreenCostErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScreenCostErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout parameters. Attachment is left to the explicit
    // addView step, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_screen_cost_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScreenCostErrorBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // The lookup matches by ID only, so a view with this ID that is not a LoadingView fails with
      // ClassCastException at the assignment instead of taking the missing-ID path.
      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_con;
      TextView tvCon = ViewBindings.findChildViewById(rootView, id);
      if (tvCon == null) {
        break missingId;
      }

      id = R.id.tv_tit;
      TextView tvTit = ViewBindings.findChildViewById(rootView, id);
      if (tvTit == null) {
        break missingId;
      }

      return new LayoutScreenCostErrorBinding((FrameLayout) rootView, loading, tvCon, tvTit);
    }
    // id names whichever lookup failed, for example tv_tit when loading and tv_con were both
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
