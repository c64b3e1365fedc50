/*
 * Binds the fragment_now_playing layout to six typed fields: two text views, a cover image and
 * three image buttons. The inflate methods create the tree and call bind, which checks the ids
 * author, cover, ib_close, ib_expand, ib_play_pause and title in that order. It constructs the
 * binding only when all six are present. A missing one aborts the remaining lookups and raises a
 * NullPointerException carrying that id's resource name.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

/**
 * Holds the views of fragment_now_playing, the now-playing bar: cover, title, author and the play,
 * expand and close buttons. Its root must be a LinearLayout, or the cast in bind fails.
 */
public final class FragmentNowPlayingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageButton ibExpand;

  @NonNull
  public final ImageButton ibPlayPause;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get an instance is through inflate or bind.
   */
  private FragmentNowPlayingBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull ImageView cover, @NonNull ImageButton ibClose, @NonNull ImageButton ibExpand,
      @NonNull ImageButton ibPlayPause, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.cover = cover;
    this.ibClose = ibClose;
    this.ibExpand = ibExpand;
    this.ibPlayPause = ibPlayPause;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNowPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches below, so the value handed to bind is the layout root
    // even when the caller asks for attachment.
    View root = inflater.inflate(R.layout.fragment_now_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNowPlayingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Reordering these lookups changes only which id is reported when more than one view is
    // absent.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ib_expand;
      ImageButton ibExpand = ViewBindings.findChildViewById(rootView, id);
      if (ibExpand == null) {
        break missingId;
      }

      id = R.id.ib_play_pause;
      ImageButton ibPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayPause == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six locals are non-null.
      return new FragmentNowPlayingBinding((LinearLayout) rootView, author, cover, ibClose,
          ibExpand, ibPlayPause, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
