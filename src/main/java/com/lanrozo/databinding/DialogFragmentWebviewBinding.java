/*
 * Binds the dialog_fragment_webview layout to a FrameLayout root, a close ImageView and a
 * WebViewLoader. The inflate methods produce the root view and pass it to bind. Bind requires both
 * child ids to be present before it creates the instance.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.view.WebViewLoader;

public final class DialogFragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * A view found under R.id.loader that is not a WebViewLoader makes the assignment in bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final WebViewLoader loader;

  private DialogFragmentWebviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull WebViewLoader loader) {
    this.rootView = rootView;
    this.close = close;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root and not the parent.
    // When attaching is requested, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.dialog_fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.loader;
      WebViewLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view of another root type fails with
      // ClassCastException.
      return new DialogFragmentWebviewBinding((FrameLayout) rootView, close, loader);
    }
    // getResourceName gives the full name in package:type/entry form, such as the app package
    // followed by id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
