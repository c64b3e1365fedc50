/*
 * Gives the settings screen code typed access to the ten named views inside activity_setup. The
 * inflate overloads inflate that layout and pass its root to bind, which looks each id up in
 * alphabetical order and returns a binding only when all ten are present. A view the layout lacks
 * ends bind with a NullPointerException naming that id, and a view of the wrong type ends it with
 * a ClassCastException.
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
import com.lanrozo.widget.TopBar;

/**
 * Holds the views of activity_setup, the settings screen: the rows of personal info, account,
 * notifications, cache, privacy and the logout button. Its root must be a LinearLayout, or the cast
 * in bind fails.
 */
public final class ActivitySetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final TextView accountSet;

  @NonNull
  public final TextView bnExit;

  /**
   * Typed as MySwitch, so bind needs the view with id cb to be that class or a subclass.
   */
  @NonNull
  public final MySwitch cb;

  @NonNull
  public final TextView clearCache;

  /**
   * A LinearLayout child found by its own id, separate from the root LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final TextView personInfo;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView welcomeScore;

  /**
   * Argument order matches the order in which bind finds the views, and each is stored unchanged
   * in its field.
   */
  private ActivitySetupBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUs,
      @NonNull TextView accountSet, @NonNull TextView bnExit, @NonNull MySwitch cb,
      @NonNull TextView clearCache, @NonNull LinearLayout llClear, @NonNull TextView personInfo,
      @NonNull TextView privacy, @NonNull TopBar topBar, @NonNull TextView welcomeScore) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.accountSet = accountSet;
    this.bnExit = bnExit;
    this.cb = cb;
    this.clearCache = clearCache;
    this.llClear = llClear;
    this.personInfo = personInfo;
    this.privacy = privacy;
    this.topBar = topBar;
    this.welcomeScore = welcomeScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setup, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Ten lookups share one exit: whichever fails first breaks here with id left at its value, and
    // the lookups after it never run.
    missingId: {
      id = R.id.about_us;
      TextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.account_set;
      TextView accountSet = ViewBindings.findChildViewById(rootView, id);
      if (accountSet == null) {
        break missingId;
      }

      id = R.id.bn_exit;
      TextView bnExit = ViewBindings.findChildViewById(rootView, id);
      if (bnExit == null) {
        break missingId;
      }

      id = R.id.cb;
      MySwitch cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      TextView clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.person_info;
      TextView personInfo = ViewBindings.findChildViewById(rootView, id);
      if (personInfo == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.welcome_score;
      TextView welcomeScore = ViewBindings.findChildViewById(rootView, id);
      if (welcomeScore == null) {
        break missingId;
      }

      // Reached only when all ten locals are non-null, and the root cast to LinearLayout happens
      // here, after the lookups.
      return new ActivitySetupBinding((LinearLayout) rootView, aboutUs, accountSet, bnExit, cb,
          clearCache, llClear, personInfo, privacy, topBar, welcomeScore);
    }
    // The message joins a fixed prefix with the full name of the missing id, for example the name
    // of R.id.privacy if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
