/*
 * Wraps the remote_view_music_player_small layout so callers reach its root RelativeLayout and
 * twelve child views through typed final fields instead of repeated lookups. Callers enter through
 * one of the two inflate methods, which build the view tree and hand it to bind, or they call bind
 * directly on a tree inflated elsewhere. bind looks up every required child by id and either
 * returns a fully populated instance or throws, so no instance exists with a null field. The
 * object keeps no state beyond these references, and none of them change after construction.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class RemoteViewMusicPlayerSmallBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object passed to bind, narrowed
   * to RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is set once by the private constructor from a successful
   * lookup in bind, so it is not null afterwards.
   */
  @NonNull
  public final FrameLayout buttonClose;

  @NonNull
  public final FrameLayout buttonPlayLast;

  @NonNull
  public final FrameLayout buttonPlayNext;

  @NonNull
  public final FrameLayout buttonPlayToggle;

  @NonNull
  public final ImageView imageViewAlbum;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewPlayLast;

  @NonNull
  public final ImageView imageViewPlayNext;

  @NonNull
  public final ImageView imageViewPlayToggle;

  @NonNull
  public final LinearLayout layoutPlayControls;

  @NonNull
  public final TextView textViewArtist;

  @NonNull
  public final TextView textViewName;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling here.
   */
  private RemoteViewMusicPlayerSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout buttonClose, @NonNull FrameLayout buttonPlayLast,
      @NonNull FrameLayout buttonPlayNext, @NonNull FrameLayout buttonPlayToggle,
      @NonNull ImageView imageViewAlbum, @NonNull ImageView imageViewClose,
      @NonNull ImageView imageViewPlayLast, @NonNull ImageView imageViewPlayNext,
      @NonNull ImageView imageViewPlayToggle, @NonNull LinearLayout layoutPlayControls,
      @NonNull TextView textViewArtist, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonPlayLast = buttonPlayLast;
    this.buttonPlayNext = buttonPlayNext;
    this.buttonPlayToggle = buttonPlayToggle;
    this.imageViewAlbum = imageViewAlbum;
    this.imageViewClose = imageViewClose;
    this.imageViewPlayLast = imageViewPlayLast;
    this.imageViewPlayNext = imageViewPlayNext;
    this.imageViewPlayToggle = imageViewPlayToggle;
    this.layoutPlayControls = layoutPlayControls;
    this.textViewArtist = textViewArtist;
    this.textViewName = textViewName;
  }

  /**
   * Satisfies ViewBinding with a narrower RelativeLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes get no parent layout params, and the view is
   * returned unattached for the caller to place.
   */
  @NonNull
  public static RemoteViewMusicPlayerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteViewMusicPlayerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params
    // suited to it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.remote_view_music_player_small, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as rootView is a RelativeLayout containing
   * views with all twelve ids; lookups run in a fixed order and stop at the first miss.
   */
  @NonNull
  public static RemoteViewMusicPlayerSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, skipping
    // the constructor call.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found. Example: if button_close and button_play_last are found but button_play_next is
      // not, the break leaves id at the button_play_next id, and the message below names that
      // resource.
      id = R.id.button_close;
      FrameLayout buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_play_last;
      FrameLayout buttonPlayLast = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayLast == null) {
        break missingId;
      }

      id = R.id.button_play_next;
      FrameLayout buttonPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayNext == null) {
        break missingId;
      }

      id = R.id.button_play_toggle;
      FrameLayout buttonPlayToggle = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayToggle == null) {
        break missingId;
      }

      id = R.id.image_view_album;
      ImageView imageViewAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAlbum == null) {
        break missingId;
      }

      id = R.id.image_view_close;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.image_view_play_last;
      ImageView imageViewPlayLast = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayLast == null) {
        break missingId;
      }

      id = R.id.image_view_play_next;
      ImageView imageViewPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayNext == null) {
        break missingId;
      }

      id = R.id.image_view_play_toggle;
      ImageView imageViewPlayToggle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayToggle == null) {
        break missingId;
      }

      id = R.id.layout_play_controls;
      LinearLayout layoutPlayControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayControls == null) {
        break missingId;
      }

      id = R.id.text_view_artist;
      TextView textViewArtist = ViewBindings.findChildViewById(rootView, id);
      if (textViewArtist == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new RemoteViewMusicPlayerSmallBinding((RelativeLayout) rootView, buttonClose,
          buttonPlayLast, buttonPlayNext, buttonPlayToggle, imageViewAlbum, imageViewClose,
          imageViewPlayLast, imageViewPlayNext, imageViewPlayToggle, layoutPlayControls,
          textViewArtist, textViewName);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // a missing view is reported by throwing, never by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
