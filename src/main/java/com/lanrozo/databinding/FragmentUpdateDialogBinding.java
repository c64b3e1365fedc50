/*
 * Holds typed references to the eight child views of the fragment_update_dialog layout under a
 * ConstraintLayout root. inflate builds the view tree, optionally attaches it to a parent, then
 * hands the root to bind. bind fetches each child by id in a fixed order and constructs the holder
 * only when all are present; otherwise it throws, naming the first absent id.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.view.NumberProgressBar;

public final class FragmentUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bnCancel;

  @NonNull
  public final TextView bnSure;

  @NonNull
  public final TextView content;

  /**
   * Typed as NumberProgressBar; bind assigns its lookup to this type, so a view of another class
   * under npb throws ClassCastException there.
   */
  @NonNull
  public final NumberProgressBar npb;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView version;

  private FragmentUpdateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bnCancel, @NonNull TextView bnSure, @NonNull TextView content,
      @NonNull NumberProgressBar npb, @NonNull TextView title, @NonNull ImageView topBg,
      @NonNull TextView tv, @NonNull TextView version) {
    this.rootView = rootView;
    this.bnCancel = bnCancel;
    this.bnSure = bnSure;
    this.content = content;
    this.npb = npb;
    this.title = title;
    this.topBg = topBg;
    this.tv = tv;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params, and the attach below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so if bn_cancel and bn_sure are both absent the exception
    // names only bn_cancel.
    missingId: {
      id = R.id.bn_cancel;
      TextView bnCancel = ViewBindings.findChildViewById(rootView, id);
      if (bnCancel == null) {
        break missingId;
      }

      id = R.id.bn_sure;
      TextView bnSure = ViewBindings.findChildViewById(rootView, id);
      if (bnSure == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.npb;
      NumberProgressBar npb = ViewBindings.findChildViewById(rootView, id);
      if (npb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type ends in ClassCastException rather
      // than the missing-view message.
      return new FragmentUpdateDialogBinding((ConstraintLayout) rootView, bnCancel, bnSure, content,
          npb, title, topBg, tv, version);
    }
    // Reached only through break, with id still holding the failed lookup; getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
