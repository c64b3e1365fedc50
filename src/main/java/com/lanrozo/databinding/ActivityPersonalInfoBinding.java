/*
 * Binds the activity_personal_info layout to an EditText, an ImageView, a LinearLayout, a TopBar
 * and a TextView under a LinearLayout root. The inflate overloads build the view tree and end in
 * bind. bind looks up the five children in a fixed order. It produces a binding only when all five
 * are found, and otherwise it throws for the first absent one.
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
import com.lanrozo.widget.TopBar;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView head;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private; only bind constructs the binding, after confirming each of the five views is
   * non-null.
   */
  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull ImageView head, @NonNull LinearLayout llAvatar, @NonNull TopBar topBar,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.et = et;
    this.head = head;
    this.llAvatar = llAvatar;
    this.topBar = topBar;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the caller owns placing the root and its layout
   * params come from wherever it is later added.
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; only the explicit addView below attaches it, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Order is et, head, ll_avatar, top_bar, tv_phone; the first null ends the search, so later
    // ids are skipped.
    missingId: {
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      // ll_avatar must be a LinearLayout; another type with this id throws ClassCastException at
      // this assignment.
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root cast requires the layout's outermost view to be a LinearLayout.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, et, head, llAvatar, topBar,
          tvPhone);
    }
    // For example, if head is missing, only et was found, id is R.id.head and ll_avatar, top_bar
    // and tv_phone are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
