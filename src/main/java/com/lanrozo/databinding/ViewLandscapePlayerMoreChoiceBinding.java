/*
 * Binds the view_landscape_player_more_choice layout, rooted at a LinearLayout, to twelve
 * children: a plain View named space, five RadioButtons speed1 to speed5, four RadioButtons time1
 * to time4, and the TextViews tvSpeed and tvTimer. inflate builds the tree and calls bind. bind
 * resolves all twelve by id, in field order, and either returns an instance with every field set
 * or throws, naming the first id it could not find. The class holds only final view references and
 * does not group the radio buttons or read their checked state.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class ViewLandscapePlayerMoreChoiceBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; every public field is a view found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so a view of any class under the space id satisfies bind.
   */
  @NonNull
  public final View space;

  /**
   * The speed and time buttons are separate fields with no array or list, so code that walks them
   * has to name each one.
   */
  @NonNull
  public final RadioButton speed1;

  @NonNull
  public final RadioButton speed2;

  @NonNull
  public final RadioButton speed3;

  @NonNull
  public final RadioButton speed4;

  @NonNull
  public final RadioButton speed5;

  @NonNull
  public final RadioButton time1;

  @NonNull
  public final RadioButton time2;

  @NonNull
  public final RadioButton time3;

  @NonNull
  public final RadioButton time4;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ViewLandscapePlayerMoreChoiceBinding(@NonNull LinearLayout rootView, @NonNull View space,
      @NonNull RadioButton speed1, @NonNull RadioButton speed2, @NonNull RadioButton speed3,
      @NonNull RadioButton speed4, @NonNull RadioButton speed5, @NonNull RadioButton time1,
      @NonNull RadioButton time2, @NonNull RadioButton time3, @NonNull RadioButton time4,
      @NonNull TextView tvSpeed, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.space = space;
    this.speed1 = speed1;
    this.speed2 = speed2;
    this.speed3 = speed3;
    this.speed4 = speed4;
    this.speed5 = speed5;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.time4 = time4;
    this.tvSpeed = tvSpeed;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLandscapePlayerMoreChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLandscapePlayerMoreChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; attaching happens below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_landscape_player_more_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere, provided the root is a LinearLayout containing all twelve
   * ids.
   */
  @NonNull
  public static ViewLandscapePlayerMoreChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each search, so a break leaves it on the failed id. For instance, if
      // space and speed1 to speed4 are found but speed5 is not, id stays at the speed5 id and the
      // exception names it.
      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.speed1;
      RadioButton speed1 = ViewBindings.findChildViewById(rootView, id);
      if (speed1 == null) {
        break missingId;
      }

      id = R.id.speed2;
      RadioButton speed2 = ViewBindings.findChildViewById(rootView, id);
      if (speed2 == null) {
        break missingId;
      }

      id = R.id.speed3;
      RadioButton speed3 = ViewBindings.findChildViewById(rootView, id);
      if (speed3 == null) {
        break missingId;
      }

      id = R.id.speed4;
      RadioButton speed4 = ViewBindings.findChildViewById(rootView, id);
      if (speed4 == null) {
        break missingId;
      }

      id = R.id.speed5;
      RadioButton speed5 = ViewBindings.findChildViewById(rootView, id);
      if (speed5 == null) {
        break missingId;
      }

      id = R.id.time1;
      RadioButton time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time2;
      RadioButton time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.time3;
      RadioButton time3 = ViewBindings.findChildViewById(rootView, id);
      if (time3 == null) {
        break missingId;
      }

      id = R.id.time4;
      RadioButton time4 = ViewBindings.findChildViewById(rootView, id);
      if (time4 == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ViewLandscapePlayerMoreChoiceBinding((LinearLayout) rootView, space, speed1,
          speed2, speed3, speed4, speed5, time1, time2, time3, time4, tvSpeed, tvTimer);
    }
    // Converts the failed id to its resource name so the NullPointerException message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
