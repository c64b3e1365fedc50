/*
 * Gives typed access to seven views of the learning material layout through final fields. They are
 * two frame layouts, an image, a list and three text views. The inflate overloads build the tree
 * and pass its root to bind. bind finds each required child by id in a fixed order and returns a
 * binding only when none is missing. The first view it cannot find is named in the exception.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Holds the views of fragment_learn_material, the learning material page: the interpretation and
 * mind-map entries and the list. Its root must be a LinearLayout, or the cast in bind fails.
 */
public final class FragmentLearnMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flInterpret;

  @NonNull
  public final FrameLayout flMindMapping;

  @NonNull
  public final ImageView imgItemBook;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvItemHomeBookSubtitle;

  @NonNull
  public final TextView tvItemHomeBookTitle;

  @NonNull
  public final TextView tvLecturerType;

  /**
   * Private; the seven views arrive already resolved and checked by bind, so none of these fields
   * holds null.
   */
  private FragmentLearnMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flInterpret, @NonNull FrameLayout flMindMapping,
      @NonNull ImageView imgItemBook, @NonNull RecyclerView rv,
      @NonNull TextView tvItemHomeBookSubtitle, @NonNull TextView tvItemHomeBookTitle,
      @NonNull TextView tvLecturerType) {
    this.rootView = rootView;
    this.flInterpret = flInterpret;
    this.flMindMapping = flMindMapping;
    this.imgItemBook = imgItemBook;
    this.rv = rv;
    this.tvItemHomeBookSubtitle = tvItemHomeBookSubtitle;
    this.tvItemHomeBookTitle = tvItemHomeBookTitle;
    this.tvLecturerType = tvLecturerType;
  }

  /**
   * Returns the root cast to LinearLayout in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater for layout params only, with attachment done separately
    // by addView; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_learn_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnMaterialBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // The seven lookups run fl_interpret, fl_mind_mapping, img_item_book, rv, then the three text
    // views; a null result breaks out at once, leaving id on the view that failed.
    missingId: {
      id = R.id.fl_interpret;
      FrameLayout flInterpret = ViewBindings.findChildViewById(rootView, id);
      if (flInterpret == null) {
        break missingId;
      }

      id = R.id.fl_mind_mapping;
      FrameLayout flMindMapping = ViewBindings.findChildViewById(rootView, id);
      if (flMindMapping == null) {
        break missingId;
      }

      // If both frame layouts are present but img_item_book is not, the exception names
      // img_item_book and the four later lookups never run.
      id = R.id.img_item_book;
      ImageView imgItemBook = ViewBindings.findChildViewById(rootView, id);
      if (imgItemBook == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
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

      id = R.id.tv_lecturer_type;
      TextView tvLecturerType = ViewBindings.findChildViewById(rootView, id);
      if (tvLecturerType == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded.
      return new FragmentLearnMaterialBinding((LinearLayout) rootView, flInterpret, flMindMapping,
          imgItemBook, rv, tvItemHomeBookSubtitle, tvItemHomeBookTitle, tvLecturerType);
    }
    // Turns the failed id into a package:type/name string for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
