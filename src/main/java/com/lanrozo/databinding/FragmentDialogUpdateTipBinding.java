/*
 * Gives typed access to the update dialog's nine child views, which are a mix of text views, a
 * button, two nested layouts and two progress bars. The views are reached through final fields.
 * Inflating builds the view tree from the layout resource, and bind then resolves every child by
 * id. Nothing is stored until all nine are found. If any one is missing, no binding is made and a
 * NullPointerException names that view's id.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

/**
 * Holds the views of fragment_dialog_update_tip, the update dialog: the version, its notes, the
 * buttons and the download progress. Its root must be a LinearLayout, or the cast in bind fails.
 */
public final class FragmentDialogUpdateTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bnCancel;

  @NonNull
  public final Button bnSure;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only bind calls this, and only once every argument has been looked up and checked against
   * null.
   */
  private FragmentDialogUpdateTipBinding(@NonNull LinearLayout rootView, @NonNull TextView bnCancel,
      @NonNull Button bnSure, @NonNull LinearLayout llButtons, @NonNull LinearLayout llProgress,
      @NonNull ProgressBar pbLoad, @NonNull ProgressBar pbProgress, @NonNull TextView tvDesc,
      @NonNull TextView tvProgress, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.bnCancel = bnCancel;
    this.bnSure = bnSure;
    this.llButtons = llButtons;
    this.llProgress = llProgress;
    this.pbLoad = pbLoad;
    this.pbProgress = pbProgress;
    this.tvDesc = tvDesc;
    this.tvProgress = tvProgress;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the root exactly as passed to bind, now typed as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogUpdateTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new view tree stays detached and has no
    // container-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogUpdateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, because addView does the attaching below; the
    // parent argument still lets the inflater size the root's layout params, and a null parent
    // with attachToParent true would fail on addView.
    View root = inflater.inflate(R.layout.fragment_dialog_update_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogUpdateTipBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // The nine lookups run in the order written, and the first null breaks out with id still set
    // to that view's id; if several views are absent, only the first in this order is reported.
    missingId: {
      id = R.id.bn_cancel;
      TextView bnCancel = ViewBindings.findChildViewById(rootView, id);
      if (bnCancel == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the variable asks for, so a view under bn_sure
      // that is not a Button fails on this assignment rather than returning null.
      id = R.id.bn_sure;
      Button bnSure = ViewBindings.findChildViewById(rootView, id);
      if (bnSure == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when no break fired, so every constructor argument is non-null here.
      return new FragmentDialogUpdateTipBinding((LinearLayout) rootView, bnCancel, bnSure,
          llButtons, llProgress, pbLoad, pbProgress, tvDesc, tvProgress, tvVersion);
    }
    // id holds the value set just before the failed lookup, so the message names that exact view,
    // as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
