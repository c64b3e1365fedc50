/*
 * Binds a list item that shows one album's summary: a RelativeLayout root with a cover image, a
 * media-count label and a name label. Inflated and existing views both go through bind, which
 * finds the three children in order. It returns a binding holding them or throws on the first one
 * absent.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

/**
 * 展示单个相册的简略信息
 */
public final class WechatAlbumListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumCover;

  @NonNull
  public final TextView albumMediaCount;

  @NonNull
  public final TextView albumName;

  private WechatAlbumListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumCover, @NonNull TextView albumMediaCount,
      @NonNull TextView albumName) {
    this.rootView = rootView;
    this.albumCover = albumCover;
    this.albumMediaCount = albumMediaCount;
    this.albumName = albumName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatAlbumListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the root gets the parent's layout params without being
   * added. With true, the root is added here, so a null parent is valid only with false.
   */
  @NonNull
  public static WechatAlbumListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wechat_album_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatAlbumListItemBinding bind(@NonNull View rootView) {
    int id;
    // If album_cover is found but album_media_count is not, the break skips album_name entirely,
    // and the message names album_media_count.
    missingId: {
      ImageView albumCover = ViewBindings.findChildViewById(rootView, R.id.album_cover);
      if (albumCover == null) {
        id = R.id.album_cover;
        break missingId;
      }

      TextView albumMediaCount = ViewBindings.findChildViewById(rootView, R.id.album_media_count);
      if (albumMediaCount == null) {
        id = R.id.album_media_count;
        break missingId;
      }

      TextView albumName = ViewBindings.findChildViewById(rootView, R.id.album_name);
      if (albumName == null) {
        id = R.id.album_name;
        break missingId;
      }

      return new WechatAlbumListItemBinding((RelativeLayout) rootView, albumCover, albumMediaCount,
          albumName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
