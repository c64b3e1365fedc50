/*
 * Binds the dialog_tips layout to a LinearLayout root, a MySwitch and two TextViews. Both inflate
 * paths end in bind, which resolves cb, tips_tit and tips_tit1 in that order. Bind throws on the
 * first one missing, so callers get either a fully populated instance or an exception.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.view.MySwitch;

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under R.id.cb must be a MySwitch. The assignment in bind casts to that type and
   * throws ClassCastException otherwise.
   */
  @NonNull
  public final MySwitch cb;

  @NonNull
  public final TextView tipsTit;

  @NonNull
  public final TextView tipsTit1;

  private DialogTipsBinding(@NonNull LinearLayout rootView, @NonNull MySwitch cb,
      @NonNull TextView tipsTit, @NonNull TextView tipsTit1) {
    this.rootView = rootView;
    this.cb = cb;
    this.tipsTit = tipsTit;
    this.tipsTit1 = tipsTit1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root. Attaching happens afterwards only
    // when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb;
      MySwitch cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.tips_tit;
      TextView tipsTit = ViewBindings.findChildViewById(rootView, id);
      if (tipsTit == null) {
        break missingId;
      }

      id = R.id.tips_tit1;
      TextView tipsTit1 = ViewBindings.findChildViewById(rootView, id);
      if (tipsTit1 == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if bind is handed a view whose root is
      // another type.
      return new DialogTipsBinding((LinearLayout) rootView, cb, tipsTit, tipsTit1);
    }
    // Because the lookups stop at the first gap, a layout missing both tips_tit and tips_tit1
    // reports only tips_tit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
