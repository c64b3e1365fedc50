/*
 * Binds the activity_live_audient layout. Its LinearLayout root must hold a RecyclerView, a
 * ViewStub, a MagicIndicator, a PlayerView and a ViewPager2. inflate builds the tree and passes it
 * to bind. bind looks up all five IDs in order and throws NullPointerException naming the first
 * one not found.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrozo.R;
import com.lanrozo.video.view.PlayerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityLiveAudientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Held as the ViewStub itself; bind requires the stub to still be in the tree at the moment it
   * is called.
   */
  @NonNull
  public final ViewStub stub;

  @NonNull
  public final MagicIndicator tab;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; only bind calls it, once all five lookups have returned views.
   */
  private ActivityLiveAudientBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull ViewStub stub, @NonNull MagicIndicator tab, @NonNull PlayerView videoView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rv = rv;
    this.stub = stub;
    this.tab = tab;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveAudientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false so parent only supplies layout params; adding to parent
   * happens below and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityLiveAudientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_audient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveAudientBinding bind(@NonNull View rootView) {
    int id;
    // Order is rv, stub, tab, video_view, view_pager. Because id is updated before each search, a
    // break leaves it naming the absent view.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stub;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.tab;
      MagicIndicator tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The view under video_view is typed as PlayerView here, unlike the VideoView type the
      // book-details binding uses for the same ID name.
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityLiveAudientBinding((LinearLayout) rootView, rv, stub, tab, videoView,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
