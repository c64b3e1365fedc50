/*
 * Wraps the fragment_beautician layout so callers get typed references to its two lists and four
 * text views. Either inflate overload builds the tree and passes it to bind. bind finds each
 * required view once and stores it in a final field. The root FrameLayout is also the container
 * field, so the two fields refer to one object.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class FragmentBeauticianBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView topTitleScv;

  @NonNull
  public final TextView tvBeautician;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after every view was found.
   */
  private FragmentBeauticianBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView topTitleScv,
      @NonNull TextView tvBeautician, @NonNull TextView tvStandard, @NonNull TextView tvTag,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.container = container;
    this.rvContent = rvContent;
    this.topTitleScv = topTitleScv;
    this.tvBeautician = tvBeautician;
    this.tvStandard = tvStandard;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeauticianBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated on its own and left unattached, so the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeauticianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and passes parent only so the root's layout params can be
    // built for it. This way the call returns the layout's own root rather than the parent, and
    // bind receives that root.
    View root = inflater.inflate(R.layout.fragment_beautician, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeauticianBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the first
    // view that was absent. Lookups run in field order: if tv_tag and tv_time are both missing,
    // the error names tv_tag.
    missingId: {
      // The root itself is the container view, so it is cast rather than searched for.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.topTitleScv;
      RecyclerView topTitleScv = ViewBindings.findChildViewById(rootView, id);
      if (topTitleScv == null) {
        break missingId;
      }

      id = R.id.tv_beautician;
      TextView tvBeautician = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautician == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new FragmentBeauticianBinding((FrameLayout) rootView, container, rvContent,
          topTitleScv, tvBeautician, tvStandard, tvTag, tvTime);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
