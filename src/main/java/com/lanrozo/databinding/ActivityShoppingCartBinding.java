/*
 * Collects the five named child views of activity_shopping_cart into one typed object. inflate
 * inflates the layout and delegates to bind, which finds price, rv, submit, swipe and tool_bar in
 * that order and builds the binding only when every one is found. The fields are public and final,
 * so callers read them directly and no setters exist.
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

import com.lanrozo.R;
import com.lanrozo.view.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of activity_shopping_cart, the shopping cart: the items, the total and the settle
 * button. Its root must be a LinearLayout, or the cast in bind fails.
 */
public final class ActivityShoppingCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView submit;

  /**
   * Typed as the library's SmartRefreshLayout; the view with id swipe must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout swipe;

  @NonNull
  public final TitleBar toolBar;

  private ActivityShoppingCartBinding(@NonNull LinearLayout rootView, @NonNull TextView price,
      @NonNull RecyclerView rv, @NonNull TextView submit, @NonNull SmartRefreshLayout swipe,
      @NonNull TitleBar toolBar) {
    this.rootView = rootView;
    this.price = price;
    this.rv = rv;
    this.submit = submit;
    this.swipe = swipe;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so this path never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingCartBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // If both price and submit are missing, id is left at R.id.price when the block breaks, so the
    // message names price alone.
    missingId: {
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.swipe;
      SmartRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityShoppingCartBinding((LinearLayout) rootView, price, rv, submit, swipe,
          toolBar);
    }
    // Runs only when the labeled block was left early, and turns the id of the missing view into
    // its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
