/*
 * Binds the activity_un_register layout, holding a ProgressBar, a TitleBar stored as toolBar, and
 * two ViewStub placeholders under a LinearLayout root. bind finds pb, tool_bar, v_normal and
 * v_operated by id in that order. It builds the binding only when all four are present; otherwise
 * it throws a NullPointerException naming the first missing id. The stubs are captured as they are
 * when bind runs.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.view.TitleBar;

public final class ActivityUnRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TitleBar toolBar;

  /**
   * A ViewStub removes itself from its parent when inflated and can be inflated only once. After
   * that, this field points at a detached placeholder, and the view returned by inflate is the one
   * in the tree.
   */
  @NonNull
  public final ViewStub vNormal;

  @NonNull
  public final ViewStub vOperated;

  private ActivityUnRegisterBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pb,
      @NonNull TitleBar toolBar, @NonNull ViewStub vNormal, @NonNull ViewStub vOperated) {
    this.rootView = rootView;
    this.pb = pb;
    this.toolBar = toolBar;
    this.vNormal = vNormal;
    this.vOperated = vOperated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_un_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnRegisterBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.v_normal;
      // The result is assigned as a ViewStub, so bind relies on the stub still being in the tree,
      // that is, not yet inflated.
      ViewStub vNormal = ViewBindings.findChildViewById(rootView, id);
      if (vNormal == null) {
        break missingId;
      }

      id = R.id.v_operated;
      ViewStub vOperated = ViewBindings.findChildViewById(rootView, id);
      if (vOperated == null) {
        break missingId;
      }

      return new ActivityUnRegisterBinding((LinearLayout) rootView, pb, toolBar, vNormal,
          vOperated);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
