/*
 * Binds the snack_bar_layout tree, whose root is a FrameLayout, to two TextView fields,
 * snaclBarTip and snaclBarTitle. The inflate methods build the tree and pass it to bind, which
 * resolves both views by id or throws. The resulting object holds only these final references.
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

import com.lanrozo.R;

public final class SnackBarLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView snaclBarTip;

  @NonNull
  public final TextView snaclBarTitle;

  private SnackBarLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView snaclBarTip,
      @NonNull TextView snaclBarTitle) {
    this.rootView = rootView;
    this.snaclBarTip = snaclBarTip;
    this.snaclBarTitle = snaclBarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params during inflation; attaching waits for the
    // attachToParent check, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.snack_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackBarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // snacl_bar_tip is looked up before snacl_bar_title, so if both are missing the exception
      // names snacl_bar_tip.
      id = R.id.snacl_bar_tip;
      TextView snaclBarTip = ViewBindings.findChildViewById(rootView, id);
      if (snaclBarTip == null) {
        break missingId;
      }

      id = R.id.snacl_bar_title;
      TextView snaclBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (snaclBarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new SnackBarLayoutBinding((FrameLayout) rootView, snaclBarTip, snaclBarTitle);
    }
    // The id left by the last lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
