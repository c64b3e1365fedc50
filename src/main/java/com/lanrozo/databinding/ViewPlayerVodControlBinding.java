/*
 * Binds the VOD player control layout: a FrameLayout root, three image buttons, a top LinearLayout
 * container and a title text view. Inflating passes the new tree to bind, which resolves each
 * child by id in turn. It either returns a binding with all five references set or throws, naming
 * the first id it could not find. The binding holds no state beyond those final view references,
 * so it can be kept as long as the views are.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

/**
 * vod播放器操作视图
 */
public final class ViewPlayerVodControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final ImageButton ibVoice;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView tvTitle;

  private ViewPlayerVodControlBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton ibMore, @NonNull ImageButton ibShare, @NonNull ImageButton ibVoice,
      @NonNull LinearLayout topContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibMore = ibMore;
    this.ibShare = ibShare;
    this.ibVoice = ibVoice;
    this.topContainer = topContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerVodControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerVodControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params suited to that container. Passing false
    // keeps the inflater from attaching, which the following check does only when asked.
    View root = inflater.inflate(R.layout.view_player_vod_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerVodControlBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and breaks out of the labeled block, skipping the
    // constructor and jumping to the shared error path. For example, a layout lacking both
    // ib_share and tv_title reports ib_share, because it is checked first.
    missingId: {
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, R.id.ib_more);
      if (ibMore == null) {
        id = R.id.ib_more;
        break missingId;
      }

      ImageButton ibShare = ViewBindings.findChildViewById(rootView, R.id.ib_share);
      if (ibShare == null) {
        id = R.id.ib_share;
        break missingId;
      }

      ImageButton ibVoice = ViewBindings.findChildViewById(rootView, R.id.ib_voice);
      if (ibVoice == null) {
        id = R.id.ib_voice;
        break missingId;
      }

      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, R.id.top_container);
      if (topContainer == null) {
        id = R.id.top_container;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new ViewPlayerVodControlBinding((FrameLayout) rootView, ibMore, ibShare, ibVoice,
          topContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
