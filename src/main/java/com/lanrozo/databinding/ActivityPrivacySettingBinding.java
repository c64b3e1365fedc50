/*
 * Maps the activity_privacy_setting layout, which has a LinearLayout root, onto eight typed
 * fields: a MySwitch, a TitleBar and six TextViews. inflate creates the tree unattached,
 * optionally adds it to the parent, and then calls bind. bind checks the ids in a fixed order and
 * throws on the first one that is absent, so a successful binding always holds every view.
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
import com.lanrozo.view.MySwitch;
import com.lanrozo.view.TitleBar;

public final class ActivityPrivacySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreement;

  /**
   * cb must be declared in the layout as MySwitch or a subclass; any other view type makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MySwitch cb;

  @NonNull
  public final TextView permission;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView rollbackPrivacy;

  @NonNull
  public final TextView thirdManifest;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final TextView userInfoManifest;

  /**
   * Reached only from bind, after all eight lookups have returned non-null views.
   */
  private ActivityPrivacySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView agreement,
      @NonNull MySwitch cb, @NonNull TextView permission, @NonNull TextView privacy,
      @NonNull TextView rollbackPrivacy, @NonNull TextView thirdManifest,
      @NonNull TitleBar topBar, @NonNull TextView userInfoManifest) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.cb = cb;
    this.permission = permission;
    this.privacy = privacy;
    this.rollbackPrivacy = rollbackPrivacy;
    this.thirdManifest = thirdManifest;
    this.topBar = topBar;
    this.userInfoManifest = userInfoManifest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that attaching is done explicitly below. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so the code after the block can name the view that
    // failed.
    missingId: {
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.cb;
      MySwitch cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.permission;
      TextView permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.rollback_privacy;
      TextView rollbackPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rollbackPrivacy == null) {
        break missingId;
      }

      id = R.id.third_manifest;
      TextView thirdManifest = ViewBindings.findChildViewById(rootView, id);
      if (thirdManifest == null) {
        break missingId;
      }

      // top_bar is typed TitleBar here; other layouts use the same id with a different class, so a
      // view copied between them must keep the class each binding expects.
      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.user_info_manifest;
      TextView userInfoManifest = ViewBindings.findChildViewById(rootView, id);
      if (userInfoManifest == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPrivacySettingBinding((LinearLayout) rootView, agreement, cb, permission,
          privacy, rollbackPrivacy, thirdManifest, topBar, userInfoManifest);
    }
    // Only the first missing id is named, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
