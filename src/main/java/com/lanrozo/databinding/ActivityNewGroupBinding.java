/*
 * Wraps the activity_new_group layout in an object that holds its root LinearLayout and five child
 * views: an EditText, an ImageView, a RecyclerView, a TitleBar and a TextView. The inflate
 * overloads create the view tree and hand it to bind, which can also take an existing tree. bind
 * looks up each child by id in a fixed order. It either returns an object with all five set or
 * throws an exception naming the first id it could not find.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.view.TitleBar;

public final class ActivityNewGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView groupAvatar;

  @NonNull
  public final RecyclerView rv;

  /**
   * Typed as TitleBar from com.lanrozo.view, so the view with id tool_bar must be that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvCreate;

  private ActivityNewGroupBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull ImageView groupAvatar, @NonNull RecyclerView rv, @NonNull TitleBar toolBar,
      @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.et = et;
    this.groupAvatar = groupAvatar;
    this.rv = rv;
    this.toolBar = toolBar;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the inflated view. The optional add to parent
    // follows, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The label lets any failed lookup jump past the constructor call to the error path with id
    // still set. For example, if et and group_avatar are found but rv is not, the message names rv
    // and tool_bar is never searched.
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

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      // Reached only after all five lookups are non-null. The cast requires the root to be a
      // LinearLayout, otherwise ClassCastException is thrown.
      return new ActivityNewGroupBinding((LinearLayout) rootView, et, groupAvatar, rv, toolBar,
          tvCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
