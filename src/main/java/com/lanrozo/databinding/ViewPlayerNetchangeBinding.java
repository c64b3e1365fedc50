/*
 * Binds the network-change layout, whose root is a FrameLayout holding the continue_play and
 * stop_play text views. The inflate overloads create the layout and pass it to bind. bind looks up
 * both children and builds an instance only once both are found, so every field of a returned
 * binding is non-null.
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

public final class ViewPlayerNetchangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView continuePlay;

  @NonNull
  public final TextView stopPlay;

  private ViewPlayerNetchangeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView continuePlay, @NonNull TextView stopPlay) {
    this.rootView = rootView;
    this.continuePlay = continuePlay;
    this.stopPlay = stopPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerNetchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerNetchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so this call returns the layout's own
    // root rather than the parent, and bind searches and casts the right view; attaching happens
    // below instead.
    View root = inflater.inflate(R.layout.view_player_netchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerNetchangeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first absent view breaks out of the block with its id,
    // so if both are missing only continue_play is reported.
    missingId: {
      TextView continuePlay = ViewBindings.findChildViewById(rootView, R.id.continue_play);
      if (continuePlay == null) {
        id = R.id.continue_play;
        break missingId;
      }

      TextView stopPlay = ViewBindings.findChildViewById(rootView, R.id.stop_play);
      if (stopPlay == null) {
        id = R.id.stop_play;
        break missingId;
      }

      return new ViewPlayerNetchangeBinding((FrameLayout) rootView, continuePlay, stopPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
