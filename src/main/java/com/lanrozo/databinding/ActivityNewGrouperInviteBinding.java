/*
 * Wraps the activity_new_grouper_invite layout in an object that holds its root LinearLayout and
 * five child views: an ImageView, an EditText, two TextViews and a TitleBar. Callers get an
 * instance from one of the inflate overloads or by passing an inflated tree to bind. bind checks
 * the children one id at a time in a fixed order. It builds the object only if every lookup
 * returns a view; otherwise it throws an exception naming the first id that was missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.view.TitleBar;

public final class ActivityNewGrouperInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contact;

  @NonNull
  public final EditText et;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView saveAdd;

  /**
   * Although the id is top_bar, this field is a TitleBar from com.lanrozo.view, so the view with
   * that id in this layout must be a TitleBar.
   */
  @NonNull
  public final TitleBar topBar;

  private ActivityNewGrouperInviteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contact, @NonNull EditText et, @NonNull TextView save,
      @NonNull TextView saveAdd, @NonNull TitleBar topBar) {
    this.rootView = rootView;
    this.contact = contact;
    this.et = et;
    this.save = save;
    this.saveAdd = saveAdd;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewGrouperInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGrouperInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so root is always the inflated
    // view. It is added to parent on the next line only when asked, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_new_grouper_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewGrouperInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break carries the failing id out of the block. For
    // example, with contact, et and save present but save_add absent, the message names save_add
    // and top_bar is never looked up.
    missingId: {
      id = R.id.contact;
      ImageView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_add;
      TextView saveAdd = ViewBindings.findChildViewById(rootView, id);
      if (saveAdd == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityNewGrouperInviteBinding((LinearLayout) rootView, contact, et, save,
          saveAdd, topBar);
    }
    // Turns the numeric id into its package:type/entry resource name and throws
    // NullPointerException with it, so a missing view fails here rather than as a null field
    // later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
