/*
 * Binds the activity_scan layout, whose root is a FrameLayout, to five child views: a top
 * LinearLayout, two ImageViews, a nested FrameLayout and an album TextView. inflate creates the
 * tree without attaching it, optionally adds it to the given parent, then bind resolves every id
 * in order. Any missing view makes bind throw, so the fields of a returned binding are never null.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flScanTop;

  @NonNull
  public final ImageView flushBtn;

  /**
   * ibBack is typed as ImageView rather than ImageButton, so the binding expects only ImageView
   * behaviour from it.
   */
  @NonNull
  public final ImageView ibBack;

  /**
   * rim is a FrameLayout nested inside the FrameLayout root; bind searches only the root's
   * descendants, so rim is never the root itself.
   */
  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final TextView tvAlbum;

  private ActivityScanBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout flScanTop,
      @NonNull ImageView flushBtn, @NonNull ImageView ibBack, @NonNull FrameLayout rim,
      @NonNull TextView tvAlbum) {
    this.rootView = rootView;
    this.flScanTop = flScanTop;
    this.flushBtn = flushBtn;
    this.ibBack = ibBack;
    this.rim = rim;
    this.tvAlbum = tvAlbum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, and the code below attaches the root explicitly, so bind gets the
    // same root either way. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go from fl_scan_top to tv_album, and each one stores its id first so a failure can
    // be named.
    missingId: {
      id = R.id.fl_scan_top;
      LinearLayout flScanTop = ViewBindings.findChildViewById(rootView, id);
      if (flScanTop == null) {
        break missingId;
      }

      id = R.id.flush_btn;
      ImageView flushBtn = ViewBindings.findChildViewById(rootView, id);
      if (flushBtn == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a FrameLayout.
      return new ActivityScanBinding((FrameLayout) rootView, flScanTop, flushBtn, ibBack, rim,
          tvAlbum);
    }
    // Only the first missing id is named, for example one ending in ":id/rim" if rim is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
