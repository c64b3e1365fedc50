/*
 * Wraps the layout_complete layout, whose root is a single TextView exposed both through getRoot
 * and as tvReplay.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrozo.R;

public final class LayoutCompleteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvReplay;

  private LayoutCompleteBinding(@NonNull TextView rootView, @NonNull TextView tvReplay) {
    this.rootView = rootView;
    this.tvReplay = tvReplay;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompleteBinding bind(@NonNull View rootView) {
    // Without this check a null view would cast cleanly and yield a binding whose root and
    // tvReplay are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvReplay is the root itself rather than a child, so any text or listener set on it applies
    // to the whole layout.
    TextView tvReplay = (TextView) rootView;

    return new LayoutCompleteBinding((TextView) rootView, tvReplay);
  }
}
