/*
 * Binds the activity_book_detail layout: a ConstraintLayout root with two action texts, a list, a
 * spacer, a title bar and a cart label. inflate feeds the inflated root to bind, which finds all
 * six ids before calling the private constructor. The first missing id aborts with an exception
 * instead of a partial binding.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.view.TitleBar;

public final class ActivityBookDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cart;

  @NonNull
  public final RecyclerView rv;

  /**
   * A Space draws nothing; the binding only holds its reference.
   */
  @NonNull
  public final Space snackBar;

  @NonNull
  public final TextView sure;

  /**
   * Must be the app's TitleBar class at top_bar, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final TextView tvCart;

  private ActivityBookDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cart,
      @NonNull RecyclerView rv, @NonNull Space snackBar, @NonNull TextView sure,
      @NonNull TitleBar topBar, @NonNull TextView tvCart) {
    this.rootView = rootView;
    this.cart = cart;
    this.rv = rv;
    this.snackBar = snackBar;
    this.sure = sure;
    this.topBar = topBar;
    this.tvCart = tvCart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; attachToParent decides that below.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id tracks the current lookup, so the code after the block reports exactly the view that was
    // missing.
    missingId: {
      id = R.id.cart;
      TextView cart = ViewBindings.findChildViewById(rootView, id);
      if (cart == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.snack_bar;
      Space snackBar = ViewBindings.findChildViewById(rootView, id);
      if (snackBar == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Unlike the snake_case ids above, this id is written tvCart, and the layout must use that
      // exact name.
      id = R.id.tvCart;
      TextView tvCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCart == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root element type throws
      // ClassCastException.
      return new ActivityBookDetailBinding((ConstraintLayout) rootView, cart, rv, snackBar, sure,
          topBar, tvCart);
    }
    // The name has the package:type/entry form, such as one ending in :id/snack_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
