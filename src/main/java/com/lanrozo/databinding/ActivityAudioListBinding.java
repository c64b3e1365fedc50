/*
 * Binds the activity_audio_list layout to eight typed child views under a ConstraintLayout root.
 * inflate builds the tree and passes the root to bind. bind resolves the ids in a fixed order and
 * constructs the binding only once all are present, and otherwise throws, naming the first missing
 * id.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class ActivityAudioListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView ivBack;

  /**
   * Only the container reference is stored; nothing here places a fragment in it.
   */
  @NonNull
  public final FragmentContainerView playing;

  /**
   * Only the list reference is kept; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, after every argument has been checked for null.
   */
  private ActivityAudioListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull ImageView ivBack, @NonNull FragmentContainerView playing, @NonNull RecyclerView rv,
      @NonNull View shadow, @NonNull TextView tvCard, @NonNull TextView tvSingle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cover = cover;
    this.ivBack = ivBack;
    this.playing = playing;
    this.rv = rv;
    this.shadow = shadow;
    this.tvCard = tvCard;
    this.tvSingle = tvSingle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens below, and only when requested.
    View root = inflater.inflate(R.layout.activity_audio_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // After a break, id names the lookup that failed; if rv is absent, id is R.id.rv.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.playing;
      FragmentContainerView playing = ViewBindings.findChildViewById(rootView, id);
      if (playing == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityAudioListBinding((ConstraintLayout) rootView, cover, ivBack, playing, rv,
          shadow, tvCard, tvSingle, tvTitle);
    }
    // The full resource name, such as one ending in :id/shadow, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
