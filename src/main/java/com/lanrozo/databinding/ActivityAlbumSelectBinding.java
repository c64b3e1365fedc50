/*
 * Binds the activity_album_select layout, a ConstraintLayout root with an ImageButton, a
 * RecyclerView, a Space and a TextView, to public final fields. The one-argument inflate delegates
 * to the three-argument form, which inflates, optionally attaches and then calls bind; bind can
 * also wrap a root view inflated elsewhere. A layout lacking any of the four ids fails inside
 * bind, not on first field access.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class ActivityAlbumSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibNavigation;

  @NonNull
  public final RecyclerView rvAlbum;

  /**
   * Space draws nothing and only occupies room in the layout.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvSpinner;

  private ActivityAlbumSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibNavigation, @NonNull RecyclerView rvAlbum, @NonNull Space space,
      @NonNull TextView tvSpinner) {
    this.rootView = rootView;
    this.ibNavigation = ibNavigation;
    this.rvAlbum = rvAlbum;
    this.space = space;
    this.tvSpinner = tvSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_album_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the block with its id.
    int id;
    missingId: {
      id = R.id.ib_navigation;
      ImageButton ibNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ibNavigation == null) {
        break missingId;
      }

      id = R.id.rv_album;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_spinner;
      TextView tvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinner == null) {
        break missingId;
      }

      // bind accepts any View, but this cast needs the root to be a ConstraintLayout; otherwise
      // ClassCastException is thrown before the constructor runs.
      return new ActivityAlbumSelectBinding((ConstraintLayout) rootView, ibNavigation, rvAlbum,
          space, tvSpinner);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
