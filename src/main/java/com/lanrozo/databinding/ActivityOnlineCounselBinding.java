/*
 * Wraps the activity_online_counsel layout in an object that holds its root LinearLayout, an
 * AppCompatButton and a TopBar. The inflate overloads create the tree and pass it to bind, which
 * can also take an existing one. bind looks up both children by id and throws, naming the missing
 * id, unless both are found.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public final class ActivityOnlineCounselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bnAdd;

  @NonNull
  public final TopBar topBar;

  private ActivityOnlineCounselBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bnAdd, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.bnAdd = bnAdd;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineCounselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineCounselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root stays the inflated view. When attachToParent is true,
    // parent must be non-null for the add below.
    View root = inflater.inflate(R.layout.activity_online_counsel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineCounselBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Only the first absent view is reported. For example, if bn_add is missing, the message names
    // bn_add and top_bar is not searched.
    missingId: {
      id = R.id.bn_add;
      AppCompatButton bnAdd = ViewBindings.findChildViewById(rootView, id);
      if (bnAdd == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityOnlineCounselBinding((LinearLayout) rootView, bnAdd, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
