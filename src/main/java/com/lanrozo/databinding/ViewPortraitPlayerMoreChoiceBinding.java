/*
 * Binds the portrait player's "more" choice panel, whose RelativeLayout root holds a
 * ComplexRadioGroup, a close button, five speed radio buttons, four timer radio buttons and the
 * speed and timer labels. Both inflate overloads build the tree and hand it to bind. bind finds
 * the thirteen children by id in a fixed order and either returns a binding holding every one of
 * them or throws on the first missing id. The class keeps no selection state of its own, so which
 * option is checked lives in the radio views.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.widget.ComplexRadioGroup;

/**
 * 竖屏播放器，更多（倍速，定时）选择框
 */
public final class ViewPortraitPlayerMoreChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ComplexRadioGroup, so the lookup in bind is cast to that type. A view of another
   * type under group1 makes that assignment throw ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final ComplexRadioGroup group1;

  @NonNull
  public final ImageButton ibClose;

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

  private ViewPortraitPlayerMoreChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ComplexRadioGroup group1, @NonNull ImageButton ibClose,
      @NonNull RadioButton speed1, @NonNull RadioButton speed2, @NonNull RadioButton speed3,
      @NonNull RadioButton speed4, @NonNull RadioButton speed5, @NonNull RadioButton time1,
      @NonNull RadioButton time2, @NonNull RadioButton time3, @NonNull RadioButton time4,
      @NonNull TextView tvSpeed, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.group1 = group1;
    this.ibClose = ibClose;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPortraitPlayerMoreChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPortraitPlayerMoreChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. A null parent, as from the one-argument
    // overload, leaves the root without them.
    View root = inflater.inflate(R.layout.view_portrait_player_more_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPortraitPlayerMoreChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, group first and timer label last. With speed3 and time2 both
    // absent, the exception names speed3 only.
    missingId: {
      ComplexRadioGroup group1 = ViewBindings.findChildViewById(rootView, R.id.group1);
      if (group1 == null) {
        id = R.id.group1;
        break missingId;
      }

      ImageButton ibClose = ViewBindings.findChildViewById(rootView, R.id.ib_close);
      if (ibClose == null) {
        id = R.id.ib_close;
        break missingId;
      }

      RadioButton speed1 = ViewBindings.findChildViewById(rootView, R.id.speed1);
      if (speed1 == null) {
        id = R.id.speed1;
        break missingId;
      }

      RadioButton speed2 = ViewBindings.findChildViewById(rootView, R.id.speed2);
      if (speed2 == null) {
        id = R.id.speed2;
        break missingId;
      }

      RadioButton speed3 = ViewBindings.findChildViewById(rootView, R.id.speed3);
      if (speed3 == null) {
        id = R.id.speed3;
        break missingId;
      }

      RadioButton speed4 = ViewBindings.findChildViewById(rootView, R.id.speed4);
      if (speed4 == null) {
        id = R.id.speed4;
        break missingId;
      }

      RadioButton speed5 = ViewBindings.findChildViewById(rootView, R.id.speed5);
      if (speed5 == null) {
        id = R.id.speed5;
        break missingId;
      }

      RadioButton time1 = ViewBindings.findChildViewById(rootView, R.id.time1);
      if (time1 == null) {
        id = R.id.time1;
        break missingId;
      }

      RadioButton time2 = ViewBindings.findChildViewById(rootView, R.id.time2);
      if (time2 == null) {
        id = R.id.time2;
        break missingId;
      }

      RadioButton time3 = ViewBindings.findChildViewById(rootView, R.id.time3);
      if (time3 == null) {
        id = R.id.time3;
        break missingId;
      }

      RadioButton time4 = ViewBindings.findChildViewById(rootView, R.id.time4);
      if (time4 == null) {
        id = R.id.time4;
        break missingId;
      }

      TextView tvSpeed = ViewBindings.findChildViewById(rootView, R.id.tv_speed);
      if (tvSpeed == null) {
        id = R.id.tv_speed;
        break missingId;
      }

      TextView tvTimer = ViewBindings.findChildViewById(rootView, R.id.tv_timer);
      if (tvTimer == null) {
        id = R.id.tv_timer;
        break missingId;
      }

      return new ViewPortraitPlayerMoreChoiceBinding((RelativeLayout) rootView, group1, ibClose,
          speed1, speed2, speed3, speed4, speed5, time1, time2, time3, time4, tvSpeed, tvTimer);
    }
    // getResourceName turns the stored int back into package:type/entry form, for example
    // com.lanrozo:id/speed3, which keeps the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
