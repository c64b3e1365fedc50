package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

/**
 * Holds the views of merge_cancel_unregister, the cancel-unregistration part inflated into the
 * unregister screen. It binds against the view the layout was inflated into, so rootView is that
 * container.
 */
public final class MergeCancelUnregisterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCancel;

  private MergeCancelUnregisterBinding(@NonNull View rootView, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeCancelUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout has no root of its own and must be inflated into a parent, so a null parent
    // fails here, named "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the views to it, which a merge layout
    // requires.
    inflater.inflate(R.layout.merge_cancel_unregister, parent);
    // The binding is made against the parent, so getRoot returns the container, and tv_cancel is
    // searched among the parent's children.
    return bind(parent);
  }

  @NonNull
  public static MergeCancelUnregisterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // rootView is kept as given, not cast, because it is whatever container the layout went
      // into.
      return new MergeCancelUnregisterBinding(rootView, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
