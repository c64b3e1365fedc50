/*
 * Binds the activity_kick_out layout, whose LinearLayout root must contain a RecyclerView, a
 * TitleBar and a confirm TextView. inflate turns the layout into a view tree and passes it to
 * bind. bind resolves the IDs in order and aborts with the first missing ID's resource name.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.view.TitleBar;

public final class ActivityKickOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Reachable only through bind, which guarantees every argument is non-null.
   */
  private ActivityKickOutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull TitleBar toolBar, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rv = rv;
    this.toolBar = toolBar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKickOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false lets parent shape the layout params without adding the view;
   * the addView call then attaches it only when asked, and requires parent to be non-null in that
   * case.
   */
  @NonNull
  public static ActivityKickOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kick_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKickOutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go rv, tool_bar, tv_confirm. Note the TitleBar here is under tool_bar, not top_bar
    // as in the other list screens.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ActivityKickOutBinding((LinearLayout) rootView, rv, toolBar, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
