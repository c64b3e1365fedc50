/*
 * Binds the dialog_fragment_policy layout to typed fields: a LinearLayout root and three
 * TextViews. Both inflate methods end in bind, which looks up each required view by id, fails on
 * the first one absent, and builds the instance. getRoot then hands the root back so it can serve
 * as the dialog's content view.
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

public final class DialogFragmentPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDisagree;

  private DialogFragmentPolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgree,
      @NonNull TextView tvContent, @NonNull TextView tvDisagree) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind received, already cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static DialogFragmentPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent supplies layout params and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, so bind
    // always receives the view it expects. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.dialog_fragment_policy, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      return new DialogFragmentPolicyBinding((LinearLayout) rootView, tvAgree, tvContent,
          tvDisagree);
    }
    // Example: if tv_agree is found but tv_content is not, id still holds R.id.tv_content here, so
    // the message names that entry and tv_disagree is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
