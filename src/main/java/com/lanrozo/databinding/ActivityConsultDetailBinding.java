/*
 * Inflates or binds the activity_consult_detail layout and keeps typed references to its root and
 * five required child views. Both inflate methods end in bind, which looks up each id in turn and
 * builds the binding only when every view is found, or else throws. The fields are final and set
 * once in the private constructor, so a binding always reflects the views found at bind time.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Holds the views of activity_consult_detail, the consultation case detail screen: its video, the
 * back, collect and share buttons and the list under them. Its root must be a LinearLayout, or the
 * cast in bind fails.
 */
public final class ActivityConsultDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibCollect;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final VideoView videoView;

  private ActivityConsultDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibCollect, @NonNull ImageButton ibShare, @NonNull RecyclerView rv,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibCollect = ibCollect;
    this.ibShare = ibShare;
    this.rv = rv;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout params, then adds the view
    // itself; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_consult_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultDetailBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup stores its id first; a null result breaks out of the block with id still naming
    // that view, so the first missing one in the order ib_back, ib_collect, ib_share, rv,
    // video_view is reported.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_collect;
      ImageButton ibCollect = ViewBindings.findChildViewById(rootView, id);
      if (ibCollect == null) {
        break missingId;
      }

      id = R.id.ib_share;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityConsultDetailBinding((LinearLayout) rootView, ibBack, ibCollect, ibShare,
          rv, videoView);
    }
    // Reached only through a break; getResourceName turns the id into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
