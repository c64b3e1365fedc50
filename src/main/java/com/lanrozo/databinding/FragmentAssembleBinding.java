/*
 * Binds the fragment_assemble layout: a SwipeRefreshLayout root around a RecyclerView. Bind
 * requires the RecyclerView under R.id.rv and reuses the root as the swipe field. Both inflate
 * methods hand their result to bind.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class FragmentAssembleBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * swipe and rootView receive the same reference from bind.
   */
  private FragmentAssembleBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.rv = rv;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssembleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssembleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the SwipeRefreshLayout root needed by bind. Attaching, if asked
    // for, needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_assemble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssembleBinding bind(@NonNull View rootView) {
    // id is only ever set to R.id.rv, the single view located by lookup.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Taking swipe from the root means a wrong root type surfaces as ClassCastException, not as
      // a missing-view error.
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) rootView;

      return new FragmentAssembleBinding((SwipeRefreshLayout) rootView, rv, swipe);
    }
    // Runs only when rv cannot be found below the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
