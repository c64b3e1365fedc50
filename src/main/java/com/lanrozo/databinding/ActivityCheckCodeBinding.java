/*
 * Binds the activity_check_code layout, whose root is a LinearLayout, to a navigation button, a
 * PasswordEdit input and two text views. inflate builds the tree and passes it to bind. bind
 * checks the four ids in order and throws on the first one that is absent.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.view.PasswordEdit;

public final class ActivityCheckCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibNavigation;

  /**
   * Typed as the app's PasswordEdit, so the layout must use that class or a subclass at psw_et.
   */
  @NonNull
  public final PasswordEdit pswEt;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityCheckCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibNavigation, @NonNull PasswordEdit pswEt, @NonNull TextView tvNumber,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ibNavigation = ibNavigation;
    this.pswEt = pswEt;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the flag below controls attachment to parent.
    View root = inflater.inflate(R.layout.activity_check_code, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // On a break, id still holds the failing lookup, for example R.id.tv_number if only
    // ib_navigation and psw_et were found.
    missingId: {
      id = R.id.ib_navigation;
      ImageButton ibNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ibNavigation == null) {
        break missingId;
      }

      id = R.id.psw_et;
      PasswordEdit pswEt = ViewBindings.findChildViewById(rootView, id);
      if (pswEt == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Requires a LinearLayout root, unlike the ConstraintLayout roots of the other activity
      // bindings here.
      return new ActivityCheckCodeBinding((LinearLayout) rootView, ibNavigation, pswEt, tvNumber,
          tvTime);
    }
    // Produces a message such as one ending in :id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
