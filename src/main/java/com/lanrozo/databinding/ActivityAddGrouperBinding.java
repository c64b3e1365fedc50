/*
 * Binds the activity_add_grouper layout: a LinearLayout root with an ImageView, an EditText, two
 * TextViews and a TitleBar. The inflate overloads build the root view and pass it to bind. bind
 * returns a binding only after all five views are found, and otherwise throws naming the first
 * absent id.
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

public final class ActivityAddGrouperBinding implements ViewBinding {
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

  @NonNull
  public final TitleBar topBar;

  /**
   * Only bind calls this, and only with non-null views.
   */
  private ActivityAddGrouperBinding(@NonNull LinearLayout rootView, @NonNull ImageView contact,
      @NonNull EditText et, @NonNull TextView save, @NonNull TextView saveAdd,
      @NonNull TitleBar topBar) {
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
  public static ActivityAddGrouperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGrouperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, which keeps the returned view as this layout's root instead of the
    // parent.
    View root = inflater.inflate(R.layout.activity_add_grouper, parent, false);
    // If this flag is true and parent is null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGrouperBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // When a lookup yields null, control leaves here with id unchanged. For example, a missing
    // save view leaves id equal to R.id.save, and the message names it.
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

      // The cast requires a LinearLayout root.
      return new ActivityAddGrouperBinding((LinearLayout) rootView, contact, et, save, saveAdd,
          topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
