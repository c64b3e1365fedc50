/*
 * Wraps the replay layout, a FrameLayout root with the tv_replay text view. bind finds the text
 * view once, and the binding keeps it for its lifetime. Both inflate overloads build the view tree
 * and delegate to bind.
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
 * 播放重播
 */

public final class ViewPlayerReplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvReplay;

  private ViewPlayerReplayBinding(@NonNull FrameLayout rootView, @NonNull TextView tvReplay) {
    this.rootView = rootView;
    this.tvReplay = tvReplay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_player_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerReplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView tvReplay = ViewBindings.findChildViewById(rootView, R.id.tv_replay);
      if (tvReplay == null) {
        id = R.id.tv_replay;
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. A root of another type makes this
      // throw ClassCastException instead of the missing-view error below.
      return new ViewPlayerReplayBinding((FrameLayout) rootView, tvReplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
