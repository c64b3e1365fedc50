/*
 * Holds typed references to the views of the dialog_choose_pay_type layout. inflate builds the
 * view tree from that layout without attaching it, adds it to a parent only on request, and hands
 * the root to bind. bind looks up the three required TextViews by id under the root. It either
 * returns a binding holding them or throws, naming the first id it could not find. The fields are
 * final and set once in the private constructor, so a binding exists only when every view was
 * found.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class DialogChoosePayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alipay;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView wx;

  private DialogChoosePayTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView alipay,
      @NonNull TextView cancel, @NonNull TextView wx) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.cancel = cancel;
    this.wx = wx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding the view by hand means the layout root itself is
    // returned, not the parent. parent must be non-null whenever attachToParent is true, or
    // addView fails on null.
    View root = inflater.inflate(R.layout.dialog_choose_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePayTypeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.alipay;
      TextView alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.wx;
      TextView wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new DialogChoosePayTypeBinding((LinearLayout) rootView, alipay, cancel, wx);
    }
    // Reached only through break, so id still holds the last id tried. For example, if alipay and
    // cancel were found but wx was not, id is R.id.wx and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
