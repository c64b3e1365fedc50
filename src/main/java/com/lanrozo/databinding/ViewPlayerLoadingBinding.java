/*
 * Holds typed references to the loading layout's root FrameLayout and its net_speed text view.
 * Callers either inflate the layout through one of the inflate overloads, which both end in bind,
 * or hand an existing view to bind directly. bind resolves the child once, and the instance keeps
 * those references for its lifetime.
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

/**
 * 播放loading
 */

public final class ViewPlayerLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView netSpeed;

  private ViewPlayerLoadingBinding(@NonNull FrameLayout rootView, @NonNull TextView netSpeed) {
    this.rootView = rootView;
    this.netSpeed = netSpeed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerLoadingBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is left
    // to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_player_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView netSpeed = ViewBindings.findChildViewById(rootView, R.id.net_speed);
      if (netSpeed == null) {
        id = R.id.net_speed;
        break missingId;
      }

      return new ViewPlayerLoadingBinding((FrameLayout) rootView, netSpeed);
    }
    // Reports the missing child by its full resource name, such as com.lanrozo:id/net_speed,
    // instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
