/*
 * Binds the activity_voice_info layout to four child views: an ImageButton, a RecyclerView and two
 * TextViews. inflate creates the tree and passes it to bind. bind looks up each view by ID and
 * constructs the binding only when all four exist; otherwise it throws, naming the first absent
 * ID.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class ActivityVoiceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibNavigation;

  /**
   * Held exactly as found; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCard;

  private ActivityVoiceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibNavigation, @NonNull RecyclerView rv, @NonNull TextView tvBuy,
      @NonNull TextView tvCard) {
    this.rootView = rootView;
    this.ibNavigation = ibNavigation;
    this.rv = rv;
    this.tvBuy = tvBuy;
    this.tvCard = tvCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the return value is the layout root; attaching happens
    // below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voice_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break out of this block leaves it naming the view
    // that was not found.
    missingId: {
      id = R.id.ib_navigation;
      ImageButton ibNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ibNavigation == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      // Only reached when all four views were found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityVoiceInfoBinding((ConstraintLayout) rootView, ibNavigation, rv, tvBuy,
          tvCard);
    }
    // Example: if tv_card is absent, three lookups pass, id is R.id.tv_card, and its resource name
    // goes into the message. An ID unknown to the resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
