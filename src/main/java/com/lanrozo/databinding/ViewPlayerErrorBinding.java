/*
 * Binds the view_player_error layout, a FrameLayout root, to its one required TextView, retry.
 * inflate builds the tree and calls bind, which looks up retry by id and throws if it is absent,
 * so a returned instance holds both views.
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

public final class ViewPlayerErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView retry;

  /**
   * Private; bind calls it only after retry has been found.
   */
  private ViewPlayerErrorBinding(@NonNull FrameLayout rootView, @NonNull TextView retry) {
    this.rootView = rootView;
    this.retry = retry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params; attaching happens below
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_player_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerErrorBinding bind(@NonNull View rootView) {
    TextView retry = ViewBindings.findChildViewById(rootView, R.id.retry);
    if (retry == null) {
      // getResourceName gives the readable name of the retry id for the exception message.
      String missingId = rootView.getResources().getResourceName(R.id.retry);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ViewPlayerErrorBinding((FrameLayout) rootView, retry);
  }
}
