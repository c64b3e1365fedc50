/*
 * Binds the include_details_buy layout to typed fields for a LinearLayout and two TextViews. It
 * can inflate its own copy of the layout or bind a root that already exists. Either way, bind
 * looks up ll_book_details_buy, tv_book_details_buy and tv_book_details_tips in order. It builds
 * the binding only if all three are present, and otherwise throws a NullPointerException with the
 * missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

/**
 * Holds the views of include_details_buy, the buy bar included by the book and mind-map detail
 * screens. Its root must be a FrameLayout, or the cast in bind fails.
 */
public final class IncludeDetailsBuyBinding implements ViewBinding {
  /**
   * getRoot returns this as FrameLayout, narrowing the ViewBinding return type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A LinearLayout child found by id, distinct from the FrameLayout root.
   */
  @NonNull
  public final LinearLayout llBookDetailsBuy;

  @NonNull
  public final TextView tvBookDetailsBuy;

  @NonNull
  public final TextView tvBookDetailsTips;

  private IncludeDetailsBuyBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llBookDetailsBuy, @NonNull TextView tvBookDetailsBuy,
      @NonNull TextView tvBookDetailsTips) {
    this.rootView = rootView;
    this.llBookDetailsBuy = llBookDetailsBuy;
    this.tvBookDetailsBuy = tvBookDetailsBuy;
    this.tvBookDetailsTips = tvBookDetailsTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDetailsBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDetailsBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is this layout's root. Attaching, when asked
    // for, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_details_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDetailsBuyBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_book_details_buy;
      // A view with this id that is not a LinearLayout throws ClassCastException here rather than
      // the missing-view exception.
      LinearLayout llBookDetailsBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBookDetailsBuy == null) {
        break missingId;
      }

      id = R.id.tv_book_details_buy;
      TextView tvBookDetailsBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetailsBuy == null) {
        break missingId;
      }

      id = R.id.tv_book_details_tips;
      TextView tvBookDetailsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetailsTips == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the three lookups, so even with a wrong root type a
      // missing child is reported first.
      return new IncludeDetailsBuyBinding((FrameLayout) rootView, llBookDetailsBuy,
          tvBookDetailsBuy, tvBookDetailsTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
