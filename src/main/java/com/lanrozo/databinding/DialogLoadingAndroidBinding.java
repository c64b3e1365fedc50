/*
 * Binds the dialog_loading_android layout to a FrameLayout root, a ProgressBar and a TextView for
 * the loading text. The inflate methods produce the root and delegate to bind. Bind checks
 * pb_android, then tv_text, before building the instance, and throws naming the first id it cannot
 * find.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class DialogLoadingAndroidBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbAndroid;

  @NonNull
  public final TextView tvText;

  private DialogLoadingAndroidBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pbAndroid, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.pbAndroid = pbAndroid;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingAndroidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached, the same as calling the
    // three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingAndroidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here means the returned view is always the layout root itself. A caller asking
    // to attach must supply a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.dialog_loading_android, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingAndroidBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pb_android;
      ProgressBar pbAndroid = ViewBindings.findChildViewById(rootView, id);
      if (pbAndroid == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Any other root type throws
      // ClassCastException even when both children exist.
      return new DialogLoadingAndroidBinding((FrameLayout) rootView, pbAndroid, tvText);
    }
    // Example: with pb_android present and tv_text absent, id equals R.id.tv_text at this point,
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
