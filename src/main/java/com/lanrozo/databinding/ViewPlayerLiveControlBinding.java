/*
 * Binds the view_player_live_control layout, whose views are inflated straight into a
 * caller-supplied parent, to five children: two ImageButtons, a LinearLayout and two TextViews.
 * Unlike the other bindings here, the root is the parent itself, kept as a plain View, so getRoot
 * returns the container that was passed in. The single inflate form needs a parent and attaches to
 * it; bind resolves the five views by id in a fixed order and throws, naming the first one
 * missing.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class ViewPlayerLiveControlBinding implements ViewBinding {
  /**
   * Typed as View and never cast, since it is whatever view bind received, which after inflate is
   * the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final ImageButton ibVoice;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private ViewPlayerLiveControlBinding(@NonNull View rootView, @NonNull ImageButton ibShare,
      @NonNull ImageButton ibVoice, @NonNull LinearLayout topContainer, @NonNull TextView tvNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibShare = ibShare;
    this.ibVoice = ibVoice;
    this.topContainer = topContainer;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload, because the layout's contents are added to parent rather than
   * returned as a standalone tree.
   */
  @NonNull
  public static ViewPlayerLiveControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs despite @NonNull, because that annotation is not enforced at run time; a null
    // parent fails here with the message parent instead of later inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so there is no separate
    // addView step, and parent, not the inflated view, is what gets bound.
    inflater.inflate(R.layout.view_player_live_control, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPlayerLiveControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the current lookup; if ib_share is found but ib_voice is not, the exception
      // below names ib_voice.
      id = R.id.ib_share;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.ib_voice;
      ImageButton ibVoice = ViewBindings.findChildViewById(rootView, id);
      if (ibVoice == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast: rootView is stored as given, so bind accepts any View that contains the five ids.
      return new ViewPlayerLiveControlBinding(rootView, ibShare, ibVoice, topContainer, tvNum,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
