/*
 * Binds the about-us layout, which has a LinearLayout root, to typed fields for its five child
 * views: the copy, update and version text views, the fl_tel frame and a TitleBar. inflate builds
 * the view tree and hands its root to bind. bind looks up each child by id and either returns a
 * filled binding or throws, naming the first id it did not find.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.view.TitleBar;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copy;

  @NonNull
  public final FrameLayout flTel;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final TextView update;

  @NonNull
  public final TextView version;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView copy,
      @NonNull FrameLayout flTel, @NonNull TitleBar topBar, @NonNull TextView update,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.copy = copy;
    this.flTel = flTel;
    this.topBar = topBar;
    this.update = update;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView attaches afterwards, so bind gets the
    // layout's own root rather than the parent. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result that breaks out of this block leaves id
    // naming the missing view for the message below. The checks run in field order and stop at the
    // first miss.
    missingId: {
      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.fl_tel;
      FrameLayout flTel = ViewBindings.findChildViewById(rootView, id);
      if (flTel == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityAboutUsBinding((LinearLayout) rootView, copy, flTel, topBar, update,
          version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
