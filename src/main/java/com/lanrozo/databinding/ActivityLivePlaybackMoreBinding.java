/*
 * Binds the activity_live_playback_more layout, a LinearLayout root with a required RecyclerView
 * and TopBar. Either inflate creates the tree and calls bind, or a caller passes an existing tree
 * to bind. bind throws with the resource name of whichever ID is missing first.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public final class ActivityLivePlaybackMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TopBar topBar;

  /**
   * Built only by bind, after rv and top_bar have both been found.
   */
  private ActivityLivePlaybackMoreBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.rv = rv;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePlaybackMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * No attaching during inflation; the addView step does it on request, and it throws
   * NullPointerException if attachToParent is true while parent is null.
   */
  @NonNull
  public static ActivityLivePlaybackMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_playback_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlaybackMoreBinding bind(@NonNull View rootView) {
    int id;
    // rv is searched first, then top_bar; if both are absent, only rv is reported.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityLivePlaybackMoreBinding((LinearLayout) rootView, rv, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
