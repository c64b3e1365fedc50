/*
 * Binds the activity_account_set layout, a LinearLayout root with five named children, to typed
 * final fields. Both inflate overloads end in bind. bind checks each view and either builds the
 * binding or throws for the first id not found.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public final class ActivityAccountSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindStatus;

  @NonNull
  public final LinearLayout bindWx;

  @NonNull
  public final TextView logoff;

  @NonNull
  public final TextView modifyPhone;

  @NonNull
  public final TopBar topBar;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private ActivityAccountSetBinding(@NonNull LinearLayout rootView, @NonNull TextView bindStatus,
      @NonNull LinearLayout bindWx, @NonNull TextView logoff, @NonNull TextView modifyPhone,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.bindStatus = bindStatus;
    this.bindWx = bindWx;
    this.logoff = logoff;
    this.modifyPhone = modifyPhone;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. When attachToParent is
    // true, the next step adds the root to parent, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null from any lookup leaves this block early with id naming that view. For example, a
    // layout without modify_phone exits after bind_status, bind_wx and logoff were found, and the
    // message names modify_phone.
    missingId: {
      id = R.id.bind_status;
      TextView bindStatus = ViewBindings.findChildViewById(rootView, id);
      if (bindStatus == null) {
        break missingId;
      }

      id = R.id.bind_wx;
      LinearLayout bindWx = ViewBindings.findChildViewById(rootView, id);
      if (bindWx == null) {
        break missingId;
      }

      id = R.id.logoff;
      TextView logoff = ViewBindings.findChildViewById(rootView, id);
      if (logoff == null) {
        break missingId;
      }

      id = R.id.modify_phone;
      TextView modifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (modifyPhone == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityAccountSetBinding((LinearLayout) rootView, bindStatus, bindWx, logoff,
          modifyPhone, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the failing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
