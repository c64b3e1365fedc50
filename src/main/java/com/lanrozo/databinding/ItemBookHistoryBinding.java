/*
 * Binds the item_book_history layout: an inflate overload builds the views, then bind looks up
 * cover, des, progressBar and title by id and gives them with the root to the private constructor.
 * Since bind is the only caller of that constructor and returns only after every lookup succeeds,
 * each field holds a non-null view for the life of the binding.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

/**
 * Holds the views of item_book_history, one row of the reading history. Its root must be a
 * LinearLayout, or the cast in bind fails.
 */
public final class ItemBookHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView des;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  private ItemBookHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView cover,
      @NonNull TextView des, @NonNull ProgressBar progressBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.des = des;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false stops the inflater attaching the row itself; only the flag adds it, and a
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_book_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookHistoryBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order; a null stops the block at once, so a layout lacking both des and
    // title is reported as missing des.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemBookHistoryBinding((LinearLayout) rootView, cover, des, progressBar, title);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
