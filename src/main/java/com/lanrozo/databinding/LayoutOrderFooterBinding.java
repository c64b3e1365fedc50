/*
 * Collects the views of an order footer laid out in a ConstraintLayout: seven text views and one
 * editable text field. Instances come from inflate, which inflates detached, optionally adds the
 * root to a parent and calls bind, or from bind alone on an existing tree. bind fetches the eight
 * children by id in the order the fields are declared. It constructs the binding only when every
 * lookup succeeds; otherwise it reports the first missing id.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class LayoutOrderFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseType;

  @NonNull
  public final TextView duty;

  /**
   * The only editable view in this footer; every other field is a plain TextView.
   */
  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView leave;

  @NonNull
  public final TextView rise;

  @NonNull
  public final TextView tvDuty;

  @NonNull
  public final TextView tvRise;

  @NonNull
  public final TextView type;

  private LayoutOrderFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseType, @NonNull TextView duty, @NonNull EditText edit,
      @NonNull TextView leave, @NonNull TextView rise, @NonNull TextView tvDuty,
      @NonNull TextView tvRise, @NonNull TextView type) {
    this.rootView = rootView;
    this.chooseType = chooseType;
    this.duty = duty;
    this.edit = edit;
    this.leave = leave;
    this.rise = rise;
    this.tvDuty = tvDuty;
    this.tvRise = tvRise;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderFooterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any of the eight lookups can exit this block, and id always holds the id of the lookup that
    // failed.
    missingId: {
      id = R.id.choose_type;
      TextView chooseType = ViewBindings.findChildViewById(rootView, id);
      if (chooseType == null) {
        break missingId;
      }

      id = R.id.duty;
      TextView duty = ViewBindings.findChildViewById(rootView, id);
      if (duty == null) {
        break missingId;
      }

      // The generic lookup takes its type from the EditText variable, so a view with this id but
      // of another type fails with ClassCastException rather than returning null.
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.leave;
      TextView leave = ViewBindings.findChildViewById(rootView, id);
      if (leave == null) {
        break missingId;
      }

      id = R.id.rise;
      TextView rise = ViewBindings.findChildViewById(rootView, id);
      if (rise == null) {
        break missingId;
      }

      id = R.id.tv_duty;
      TextView tvDuty = ViewBindings.findChildViewById(rootView, id);
      if (tvDuty == null) {
        break missingId;
      }

      id = R.id.tv_rise;
      TextView tvRise = ViewBindings.findChildViewById(rootView, id);
      if (tvRise == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only after all eight views are found, and the root cast requires a
      // ConstraintLayout.
      return new LayoutOrderFooterBinding((ConstraintLayout) rootView, chooseType, duty, edit,
          leave, rise, tvDuty, tvRise, type);
    }
    // For example, if duty is absent the message ends with id/duty even when later views are also
    // missing, because lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
