/*
 * Gives typed access to the four text views of the message dialog layout through final fields, so
 * callers skip repeated lookups. Both inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind looks up each required child by id in a fixed order. It
 * either builds the binding or throws, naming the first id it could not find.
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

/**
 * Holds the views of fragment_dialog_message_tip, the message dialog: a title, a text and the
 * cancel and OK buttons. Its root must be a LinearLayout, or the cast in bind fails.
 */
public final class FragmentDialogMessageTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bnCancel;

  @NonNull
  public final TextView bnOk;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, after all four lookups have
   * returned non-null views.
   */
  private FragmentDialogMessageTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bnCancel, @NonNull TextView bnOk, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bnCancel = bnCancel;
    this.bnOk = bnOk;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout object that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogMessageTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and since attachToParent is
    // false it is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMessageTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root; attaching
    // is done by the next step instead, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_dialog_message_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMessageTipBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the missing view; for
    // example, if bn_cancel and bn_ok are found but tv_desc is not, the exception names tv_desc
    // and tv_title is never searched.
    missingId: {
      id = R.id.bn_cancel;
      TextView bnCancel = ViewBindings.findChildViewById(rootView, id);
      if (bnCancel == null) {
        break missingId;
      }

      id = R.id.bn_ok;
      TextView bnOk = ViewBindings.findChildViewById(rootView, id);
      if (bnOk == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentDialogMessageTipBinding((LinearLayout) rootView, bnCancel, bnOk, tvDesc,
          tvTitle);
    }
    // getResourceName turns the int id into its package:type/name string so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
