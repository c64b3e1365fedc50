/*
 * Binds fragment_customer_data: a FrameLayout root, also exposed as container, holding the bn
 * TextView and two RecyclerViews, rvTop and rvContent. inflate builds the tree and bind resolves
 * the three children in turn. A missing child makes bind throw, with the id of the first one not
 * found.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class FragmentCustomerDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bn;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvTop;

  private FragmentCustomerDataBinding(@NonNull FrameLayout rootView, @NonNull TextView bn,
      @NonNull FrameLayout container, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvTop) {
    this.rootView = rootView;
    this.bn = bn;
    this.container = container;
    this.rvContent = rvContent;
    this.rvTop = rvTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the optional attach happens through addView, so
    // bind still receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_customer_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is bn, rv_content, rv_top, and id always holds the lookup in progress, so a
    // break reports the earliest view that is absent.
    missingId: {
      id = R.id.bn;
      TextView bn = ViewBindings.findChildViewById(rootView, id);
      if (bn == null) {
        break missingId;
      }

      // container is the root itself; this cast runs after bn is found but before the two lists
      // are searched.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      // rootView and container are passed as the same object.
      return new FragmentCustomerDataBinding((FrameLayout) rootView, bn, container, rvContent,
          rvTop);
    }
    // Only a break reaches this point, so id is the id of a view that was not found under
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
