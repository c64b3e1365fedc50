/*
 * Binds item_group, keeping the head image, the label and name texts and a RecyclerView, rv, as
 * typed fields. inflate builds the view tree and passes it to bind, which resolves the four
 * children by id and gives them with the root to the private constructor; bind is the only path to
 * an instance, so every field is non-null.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

/**
 * Holds the views of item_group, one group with its members. Its root must be a LinearLayout, or
 * the cast in bind fails.
 */
public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView name;

  /**
   * Only the view is bound here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rv;

  private ItemGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView head,
      @NonNull TextView label, @NonNull TextView name, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.head = head;
    this.label = label;
    this.name = name;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false keeps the inflater from attaching; attachToParent then adds the row, and
    // only a non-null parent can take it.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // The block exits at the first null lookup with id left on that view, so a layout without
    // label reports label even if name and rv are missing too.
    missingId: {
      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ItemGroupBinding((LinearLayout) rootView, head, label, name, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
