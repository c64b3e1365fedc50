/*
 * Wraps the data login layout, which has a bind button, phone and password inputs and a top bar
 * under a LinearLayout root. inflate builds the view tree and passes it to bind. bind checks the
 * four children in order and either returns a holder with every field set or throws a
 * NullPointerException naming the first missing id.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public final class ActivityDataLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bnBind;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final TopBar topBar;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ActivityDataLoginBinding(@NonNull LinearLayout rootView, @NonNull Button bnBind,
      @NonNull EditText etPhone, @NonNull EditText etPsw, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.bnBind = bnBind;
    this.etPhone = etPhone;
    this.etPsw = etPsw;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done by hand below, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_data_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookup order is bn_bind, et_phone, et_psw, top_bar, so if both inputs were missing the
    // message would name et_phone.
    missingId: {
      id = R.id.bn_bind;
      Button bnBind = ViewBindings.findChildViewById(rootView, id);
      if (bnBind == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_psw;
      EditText etPsw = ViewBindings.findChildViewById(rootView, id);
      if (etPsw == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new ActivityDataLoginBinding((LinearLayout) rootView, bnBind, etPhone, etPsw, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
