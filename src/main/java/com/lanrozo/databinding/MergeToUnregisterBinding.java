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
 * Holds the views of merge_to_unregister, the unregistration part inflated into the unregister
 * screen. It binds against the view the layout was inflated into, so rootView is that container.
 */
public final class MergeToUnregisterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTel;

  private MergeToUnregisterBinding(@NonNull View rootView, @NonNull TextView tvConfirm,
      @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeToUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout must be inflated into a parent, so a null parent fails here, named "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the merged views to parent, so tv_confirm and tv_tel become its
    // children.
    inflater.inflate(R.layout.merge_to_unregister, parent);
    // getRoot of the result is the parent container, not a view from this layout.
    return bind(parent);
  }

  @NonNull
  public static MergeToUnregisterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is set before each lookup, so the exception names the first missing view. tv_confirm is
    // checked before tv_tel, so when both are missing only tv_confirm is reported.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      return new MergeToUnregisterBinding(rootView, tvConfirm, tvTel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
