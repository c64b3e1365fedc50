/*
 * Binds one item_interpretbook row, holding an image and five text views found by id. The inflate
 * overloads turn the layout into a view tree and call bind, which runs six lookups in a fixed
 * order and calls the private constructor only when all succeed, so each public field refers to a
 * non-null view that stays the same for the binding's life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

/**
 * Holds the views of item_interpretbook, one interpreted book. Its root must be a LinearLayout, or
 * the cast in bind fails.
 */
public final class ItemInterpretbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemBook;

  @NonNull
  public final TextView tvItemBookSign;

  @NonNull
  public final TextView tvItemHomeBookSubtitle;

  @NonNull
  public final TextView tvItemHomeBookTitle;

  @NonNull
  public final TextView tvItemHomeBookViews;

  @NonNull
  public final TextView tvLecturerType;

  /**
   * Private: bind is its only caller and passes views it already checked.
   */
  private ItemInterpretbookBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItemBook,
      @NonNull TextView tvItemBookSign, @NonNull TextView tvItemHomeBookSubtitle,
      @NonNull TextView tvItemHomeBookTitle, @NonNull TextView tvItemHomeBookViews,
      @NonNull TextView tvLecturerType) {
    this.rootView = rootView;
    this.imgItemBook = imgItemBook;
    this.tvItemBookSign = tvItemBookSign;
    this.tvItemHomeBookSubtitle = tvItemHomeBookSubtitle;
    this.tvItemHomeBookTitle = tvItemHomeBookTitle;
    this.tvItemHomeBookViews = tvItemHomeBookViews;
    this.tvLecturerType = tvLecturerType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ItemInterpretbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attaching: the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterpretbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params, while attaching is done by hand below so the flag alone
    // decides it; a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_interpretbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterpretbookBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each id is stored before its lookup, so a null result leaves this block with id naming that
    // view; if imgItemBook and tvItemBookSign are found but tvItemHomeBookSubtitle is not, the
    // message names tv_item_home_book_subtitle and the three later ids are never checked.
    missingId: {
      id = R.id.img_item_book;
      ImageView imgItemBook = ViewBindings.findChildViewById(rootView, id);
      if (imgItemBook == null) {
        break missingId;
      }

      id = R.id.tv_item_book_sign;
      TextView tvItemBookSign = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBookSign == null) {
        break missingId;
      }

      id = R.id.tv_item_home_book_subtitle;
      TextView tvItemHomeBookSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHomeBookSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_item_home_book_title;
      TextView tvItemHomeBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHomeBookTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_home_book_views;
      TextView tvItemHomeBookViews = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHomeBookViews == null) {
        break missingId;
      }

      id = R.id.tv_lecturer_type;
      TextView tvLecturerType = ViewBindings.findChildViewById(rootView, id);
      if (tvLecturerType == null) {
        break missingId;
      }

      return new ItemInterpretbookBinding((LinearLayout) rootView, imgItemBook, tvItemBookSign,
          tvItemHomeBookSubtitle, tvItemHomeBookTitle, tvItemHomeBookViews, tvLecturerType);
    }
    // The id is turned into its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
