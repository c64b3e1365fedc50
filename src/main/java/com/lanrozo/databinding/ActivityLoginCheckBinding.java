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

/**
 * Holds the views of activity_login_check, the SMS code screen of phone login: the number the code
 * went to, the code boxes and the resend countdown. Its root must be a LinearLayout, or the cast in
 * bind fails.
 */
public final class ActivityLoginCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibNavigation;

  @NonNull
  public final PasswordEdit pswEt;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTime;

  private ActivityLoginCheckBinding(@NonNull LinearLayout rootView,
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
  public static ActivityLoginCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without letting the inflater attach, then adds the view itself, so the binding's root
   * is always the inflated layout and never the parent. With attachToParent true, parent must not
   * be null, or addView throws.
   */
  @NonNull
  public static ActivityLoginCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still gives the root layout params sized for that parent, even when it is not
    // attached.
    View root = inflater.inflate(R.layout.activity_login_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in field order and stops at the first one missing.
   */
  @NonNull
  public static ActivityLoginCheckBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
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

      return new ActivityLoginCheckBinding((LinearLayout) rootView, ibNavigation, pswEt, tvNumber,
          tvTime);
    }
    // Only the first missing id is named; later ones are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
