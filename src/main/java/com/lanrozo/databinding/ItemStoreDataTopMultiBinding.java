/*
 * Binds the item_store_data_top_multi layout, a ConstraintLayout root with two plain View dividers
 * and four TextViews, to typed fields. Either inflate overload produces the tree and calls bind,
 * which looks up all six children by ID in a fixed order and constructs the binding only if every
 * one is found; otherwise it throws with the name of the first absent ID.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class ItemStoreDataTopMultiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider2 and dividerH are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerH;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvChild1;

  @NonNull
  public final TextView tvChild2;

  @NonNull
  public final TextView tvChild3;

  private ItemStoreDataTopMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider2, @NonNull View dividerH, @NonNull TextView tv,
      @NonNull TextView tvChild1, @NonNull TextView tvChild2, @NonNull TextView tvChild3) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.dividerH = dividerH;
    this.tv = tv;
    this.tvChild1 = tvChild1;
    this.tvChild2 = tvChild2;
    this.tvChild3 = tvChild3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreDataTopMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreDataTopMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent still supplies layout params, and
    // attaching happens only through the addView call below.
    View root = inflater.inflate(R.layout.item_store_data_top_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreDataTopMultiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the error text: id is reassigned just before each lookup, so if divider_h
    // and tv_child3 are both absent, the break at divider_h leaves id equal to R.id.divider_h and
    // that name is reported.
    missingId: {
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_h;
      View dividerH = ViewBindings.findChildViewById(rootView, id);
      if (dividerH == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_child1;
      TextView tvChild1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChild1 == null) {
        break missingId;
      }

      id = R.id.tv_child2;
      TextView tvChild2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChild2 == null) {
        break missingId;
      }

      id = R.id.tv_child3;
      TextView tvChild3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChild3 == null) {
        break missingId;
      }

      // All six lookups succeeded here; the cast throws ClassCastException if the root passed in
      // is not a ConstraintLayout.
      return new ItemStoreDataTopMultiBinding((ConstraintLayout) rootView, divider2, dividerH, tv,
          tvChild1, tvChild2, tvChild3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
