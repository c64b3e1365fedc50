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

/**
 * Holds the views of activity_self, the self-improvement screen: a top bar over its list. Its root
 * must be a LinearLayout, or the cast in bind fails.
 */
public final class ActivitySelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelf;

  @NonNull
  public final TopBar topBar;

  private ActivitySelfBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSelf,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.rvSelf = rvSelf;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is built without layout params from a parent.
   */
  @NonNull
  public static ActivitySelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only shapes the layout params; attaching is done by hand after inflation
    // so the binding keeps this layout as its root.
    View root = inflater.inflate(R.layout.activity_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both rv_self and top_bar must exist below rootView; the first one missing is named in the
   * NullPointerException.
   */
  @NonNull
  public static ActivitySelfBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_self;
      RecyclerView rvSelf = ViewBindings.findChildViewById(rootView, id);
      if (rvSelf == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only once both lookups returned views.
      return new ActivitySelfBinding((LinearLayout) rootView, rvSelf, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
