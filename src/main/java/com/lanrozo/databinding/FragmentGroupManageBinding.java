/*
 * Gives typed access to the group management layout's edit field, two image views and list through
 * final fields. inflate creates the view tree from the layout resource, attaches it only on
 * request, and passes the root to bind. bind checks four ids in a fixed order and keeps nothing
 * until all are found. One missing view makes it throw, naming that id.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

/**
 * Holds the views of fragment_group_manage, the group management page: the avatar, the name field
 * and the members. Its root must be a LinearLayout, or the cast in bind fails.
 */
public final class FragmentGroupManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView groupAvatar;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView rv;

  /**
   * Only reachable from bind, so each field is set to a view that bind has already checked for
   * null.
   */
  private FragmentGroupManageBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull ImageView groupAvatar, @NonNull ImageView ivRefresh, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.et = et;
    this.groupAvatar = groupAvatar;
    this.ivRefresh = ivRefresh;
    this.rv = rv;
  }

  /**
   * Returns the LinearLayout root held since construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflater only uses parent for layout params; this means
    // a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_group_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupManageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups go et, group_avatar, iv_refresh, rv; the first one that returns null breaks here
    // with id still set to it.
    missingId: {
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.group_avatar;
      ImageView groupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // rv is the last check, so a missing list is reported only when the other three views exist.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root cast succeeds only if the inflated root is a LinearLayout; all four children are
      // non-null at this point.
      return new FragmentGroupManageBinding((LinearLayout) rootView, et, groupAvatar, ivRefresh,
          rv);
    }
    // The resource name of the failed id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
