/*
 * Binds the live view's bottom-bar layout to typed fields, so callers reach its container, two
 * image buttons, input text and input row without repeated lookups. An instance comes either from
 * inflate, which adds the layout straight into a given parent and then binds against that parent,
 * or from bind on an existing view tree. The constructor is private, so bind is the only place
 * instances are built, and it builds one only after every required view is found.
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

public final class LayoutLiveBottombarBinding implements ViewBinding {
  /**
   * Root of the bound tree. When the binding comes from inflate, this is the parent passed in
   * rather than a new view, so getRoot returns the caller's own container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout botContainer;

  @NonNull
  public final ImageButton ibDanmu;

  @NonNull
  public final ImageButton ibFull;

  @NonNull
  public final TextView input;

  @NonNull
  public final LinearLayout llInput;

  private LayoutLiveBottombarBinding(@NonNull View rootView, @NonNull LinearLayout botContainer,
      @NonNull ImageButton ibDanmu, @NonNull ImageButton ibFull, @NonNull TextView input,
      @NonNull LinearLayout llInput) {
    this.rootView = rootView;
    this.botContainer = botContainer;
    this.ibDanmu = ibDanmu;
    this.ibFull = ibFull;
    this.input = input;
    this.llInput = llInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the layout is inflated into it with no separate root of its own.
   */
  @NonNull
  public static LayoutLiveBottombarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind must then search parent
    // itself.
    inflater.inflate(R.layout.layout_live_bottombar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveBottombarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried, so the
    // code after the block knows which view failed. The return inside is reached only when all
    // five views are present.
    missingId: {
      id = R.id.bot_container;
      LinearLayout botContainer = ViewBindings.findChildViewById(rootView, id);
      if (botContainer == null) {
        break missingId;
      }

      id = R.id.ib_danmu;
      ImageButton ibDanmu = ViewBindings.findChildViewById(rootView, id);
      if (ibDanmu == null) {
        break missingId;
      }

      id = R.id.ib_full;
      ImageButton ibFull = ViewBindings.findChildViewById(rootView, id);
      if (ibFull == null) {
        break missingId;
      }

      id = R.id.input;
      TextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      return new LayoutLiveBottombarBinding(rootView, botContainer, ibDanmu, ibFull, input, llInput);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing ib_full
    // yields a message ending in id/ib_full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
