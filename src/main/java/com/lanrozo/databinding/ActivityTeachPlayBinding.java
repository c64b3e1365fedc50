/*
 * Binds the activity_teach_play layout, holding its root, a TitleBar, a title TextView and a
 * VideoView from the doikki video player library. Both inflate overloads end in bind, which
 * resolves top_bar, tv_teach_title and video_view in that order. If an id is missing, bind throws
 * a NullPointerException naming the first one absent. Only a complete set reaches the private
 * constructor, so every field is non-null.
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
import com.lanrozo.view.TitleBar;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityTeachPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final TextView tvTeachTitle;

  /**
   * This class only stores the player view; it starts, pauses or releases nothing.
   */
  @NonNull
  public final VideoView videoView;

  private ActivityTeachPlayBinding(@NonNull LinearLayout rootView, @NonNull TitleBar topBar,
      @NonNull TextView tvTeachTitle, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tvTeachTitle = tvTeachTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeachPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeachPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_teach_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeachPlayBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_teach_title;
      TextView tvTeachTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeachTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      // Found by id like any other view; the generic lookup returns it as a VideoView without an
      // explicit cast.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityTeachPlayBinding((LinearLayout) rootView, topBar, tvTeachTitle, videoView);
    }
    // For example, if top_bar and tv_teach_title resolve but video_view does not, id still holds
    // R.id.video_view and its entry name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
