/*
 * Binds the activity_park1 layout to an ImageView, a LinearLayout and a TitleBar under a
 * ConstraintLayout root. Both inflate overloads funnel into bind. bind does the lookups in a fixed
 * order and either returns a fully populated binding or throws for the first view it cannot find.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.view.TitleBar;

public final class ActivityPark1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds an ImageView despite the rv prefix, so list or adapter calls do not apply to it.
   */
  @NonNull
  public final ImageView rvPark;

  @NonNull
  public final LinearLayout rvPark1;

  @NonNull
  public final TitleBar topBar;

  /**
   * Private; instances come only from bind, which passes every argument after checking it for
   * null.
   */
  private ActivityPark1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView rvPark,
      @NonNull LinearLayout rvPark1, @NonNull TitleBar topBar) {
    this.rootView = rootView;
    this.rvPark = rvPark;
    this.rvPark1 = rvPark1;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPark1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPark1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; parent, if given, only supplies layout params, and
    // the explicit addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_park1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPark1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_park;
      ImageView rvPark = ViewBindings.findChildViewById(rootView, id);
      if (rvPark == null) {
        break missingId;
      }

      id = R.id.rv_park1;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // LinearLayout fails with ClassCastException here rather than returning null.
      LinearLayout rvPark1 = ViewBindings.findChildViewById(rootView, id);
      if (rvPark1 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Casting the root requires the layout's outermost view to be a ConstraintLayout.
      return new ActivityPark1Binding((ConstraintLayout) rootView, rvPark, rvPark1, topBar);
    }
    // id names the first lookup that came back null, e.g. R.id.rv_park1 when only rv_park was
    // found, and getResourceName turns it into the readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
