/*
 * Gives typed, non-null handles to the views of the activity_store_health layout. Either inflate
 * overload builds the layout and passes its root to bind. bind looks up eight child views by id in
 * a fixed order and only then calls the private constructor, so an instance always holds every
 * view. If an id is absent, bind stops at the first missing one and throws a NullPointerException
 * naming that resource. getRoot returns the root, which bind has cast to ConstraintLayout.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public final class ActivityStoreHealthBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvActualComplete;

  @NonNull
  public final TextView tvHealthStandard;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToStandard;

  @NonNull
  public final View vBg;

  private ActivityStoreHealthBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
      @NonNull TopBar topBar, @NonNull TextView tvActualComplete, @NonNull TextView tvHealthStandard,
      @NonNull TextView tvStandard, @NonNull TextView tvTime, @NonNull TextView tvToStandard,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.rv = rv;
    this.topBar = topBar;
    this.tvActualComplete = tvActualComplete;
    this.tvHealthStandard = tvHealthStandard;
    this.tvStandard = tvStandard;
    this.tvTime = tvTime;
    this.tvToStandard = tvToStandard;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so parent is only used to build the root's layout
    // params. Attaching is done below with addView, so passing true for attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_store_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreHealthBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id always holds the id tried last, so after a break it names the view that was not found.
    missingId: {
      id = R.id.rv;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. Its generic result is assigned straight to the declared type.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_actual_complete;
      TextView tvActualComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvActualComplete == null) {
        break missingId;
      }

      id = R.id.tv_health_standard;
      TextView tvHealthStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthStandard == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_to_standard;
      TextView tvToStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvToStandard == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups have succeeded.
      return new ActivityStoreHealthBinding((ConstraintLayout) rootView, rv, topBar,
          tvActualComplete, tvHealthStandard, tvStandard, tvTime, tvToStandard, vBg);
    }
    // getResourceName gives a name of the form package:type/entry. For example, if the first five
    // lookups succeed and tv_time is absent, id is R.id.tv_time and the message ends in
    // id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
