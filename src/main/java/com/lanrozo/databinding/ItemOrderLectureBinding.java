/*
 * Binds the item_order_lecture layout, exposing an icon and six text views as typed fields for one
 * lecture order entry. The inflate overloads produce the root and pass it to bind. bind finds the
 * seven children in a fixed order and builds the binding only when all are found. The fields are
 * final and set once in the constructor, so a binding stays tied to the views it was built from.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class ItemOrderLectureBinding implements ViewBinding {
  /**
   * Only the root's own view. bind casts it to ConstraintLayout, and a root of another type fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgOrderLectureIcon;

  /**
   * The host and secondary number fields are two separate TextViews located by distinct IDs, so
   * filling one leaves the other unchanged.
   */
  @NonNull
  public final TextView tvOrderLectureHostNumber;

  /**
   * The price and user price fields are likewise separate views, each found under its own ID.
   */
  @NonNull
  public final TextView tvOrderLecturePrice;

  @NonNull
  public final TextView tvOrderLectureSecondaryNumber;

  @NonNull
  public final TextView tvOrderLectureTime;

  @NonNull
  public final TextView tvOrderLectureTitle;

  @NonNull
  public final TextView tvOrderLectureUserPrice;

  private ItemOrderLectureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgOrderLectureIcon, @NonNull TextView tvOrderLectureHostNumber,
      @NonNull TextView tvOrderLecturePrice, @NonNull TextView tvOrderLectureSecondaryNumber,
      @NonNull TextView tvOrderLectureTime, @NonNull TextView tvOrderLectureTitle,
      @NonNull TextView tvOrderLectureUserPrice) {
    this.rootView = rootView;
    this.imgOrderLectureIcon = imgOrderLectureIcon;
    this.tvOrderLectureHostNumber = tvOrderLectureHostNumber;
    this.tvOrderLecturePrice = tvOrderLecturePrice;
    this.tvOrderLectureSecondaryNumber = tvOrderLectureSecondaryNumber;
    this.tvOrderLectureTime = tvOrderLectureTime;
    this.tvOrderLectureTitle = tvOrderLectureTitle;
    this.tvOrderLectureUserPrice = tvOrderLectureUserPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderLectureBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and false, so the root
    // gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root, which bind needs. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_order_lecture, parent, false);
    // This branch requires a non-null parent, because the parent is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderLectureBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept for the error message.
    int id;
    // The order here fixes which ID is reported when several are missing. For example, if both the
    // icon and the title are absent, the icon's ID is named, because it is checked first.
    missingId: {
      id = R.id.img_order_lecture_icon;
      ImageView imgOrderLectureIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderLectureIcon == null) {
        break missingId;
      }

      id = R.id.tv_order_lecture_host_number;
      TextView tvOrderLectureHostNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLectureHostNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_lecture_price;
      TextView tvOrderLecturePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLecturePrice == null) {
        break missingId;
      }

      id = R.id.tv_order_lecture_secondary_number;
      TextView tvOrderLectureSecondaryNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLectureSecondaryNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_lecture_time;
      TextView tvOrderLectureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLectureTime == null) {
        break missingId;
      }

      id = R.id.tv_order_lecture_title;
      TextView tvOrderLectureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLectureTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_lecture_user_price;
      TextView tvOrderLectureUserPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLectureUserPrice == null) {
        break missingId;
      }

      return new ItemOrderLectureBinding((ConstraintLayout) rootView, imgOrderLectureIcon,
          tvOrderLectureHostNumber, tvOrderLecturePrice, tvOrderLectureSecondaryNumber,
          tvOrderLectureTime, tvOrderLectureTitle, tvOrderLectureUserPrice);
    }
    // This is reached only through a break, so id always holds the ID of a lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
