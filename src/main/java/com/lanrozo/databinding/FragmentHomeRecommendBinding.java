/*
 * Holds typed references to the views of the fragment_home_recommend layout, so callers can reach
 * them without their own lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds each required child by id in a fixed order and then calls the private
 * constructor with all of them. The root is a SmartRefreshLayout and is exposed twice, through
 * getRoot and through the vSwipe field. Every field is final and set once, so each inflate or bind
 * call yields a new binding rather than updating an old one.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrozo.R;

public final class FragmentHomeRecommendBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as vSwipe, since bind passes the cast rootView for
   * both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * The public fields are filled only through bind, which refuses to build the binding if any of
   * them would be null, so callers can use them without null checks.
   */
  @NonNull
  public final LinearLayout bgCase;

  @NonNull
  public final LinearLayout bgCollege;

  @NonNull
  public final LinearLayout bgConsultant;

  @NonNull
  public final LinearLayout bgFree;

  @NonNull
  public final LinearLayout bgHotspot;

  @NonNull
  public final LinearLayout bgNew;

  @NonNull
  public final LinearLayout bgTop;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvCase;

  @NonNull
  public final RecyclerView rvConsultant;

  @NonNull
  public final RecyclerView rvHotspot;

  @NonNull
  public final RecyclerView rvLive;

  @NonNull
  public final RecyclerView rvNew;

  @NonNull
  public final RecyclerView rvShow;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvSkill;

  @NonNull
  public final Banner vBanner;

  @NonNull
  public final TextView vMoreCase;

  @NonNull
  public final TextView vMoreConsultant;

  @NonNull
  public final TextView vMoreHotspot;

  /**
   * This is not a child but the root view itself, so it refers to the same object getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout vSwipe;

  @NonNull
  public final RecyclerView viewPager;

  /**
   * Private, so every instance comes through bind after its lookups have all succeeded.
   */
  private FragmentHomeRecommendBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout bgCase, @NonNull LinearLayout bgCollege,
      @NonNull LinearLayout bgConsultant, @NonNull LinearLayout bgFree,
      @NonNull LinearLayout bgHotspot, @NonNull LinearLayout bgNew, @NonNull LinearLayout bgTop,
      @NonNull ImageView ivFree, @NonNull LinearLayout llLive, @NonNull LinearLayout llShow,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView rvCase,
      @NonNull RecyclerView rvConsultant, @NonNull RecyclerView rvHotspot,
      @NonNull RecyclerView rvLive, @NonNull RecyclerView rvNew, @NonNull RecyclerView rvShow,
      @NonNull TextView tvData, @NonNull TextView tvLive, @NonNull TextView tvManage,
      @NonNull TextView tvMarket, @NonNull TextView tvSkill, @NonNull Banner vBanner,
      @NonNull TextView vMoreCase, @NonNull TextView vMoreConsultant,
      @NonNull TextView vMoreHotspot, @NonNull SmartRefreshLayout vSwipe,
      @NonNull RecyclerView viewPager) {
    this.rootView = rootView;
    this.bgCase = bgCase;
    this.bgCollege = bgCollege;
    this.bgConsultant = bgConsultant;
    this.bgFree = bgFree;
    this.bgHotspot = bgHotspot;
    this.bgNew = bgNew;
    this.bgTop = bgTop;
    this.ivFree = ivFree;
    this.llLive = llLive;
    this.llShow = llShow;
    this.nsv = nsv;
    this.rvCase = rvCase;
    this.rvConsultant = rvConsultant;
    this.rvHotspot = rvHotspot;
    this.rvLive = rvLive;
    this.rvNew = rvNew;
    this.rvShow = rvShow;
    this.tvData = tvData;
    this.tvLive = tvLive;
    this.tvManage = tvManage;
    this.tvMarket = tvMarket;
    this.tvSkill = tvSkill;
    this.vBanner = vBanner;
    this.vMoreCase = vMoreCase;
    this.vMoreConsultant = vMoreConsultant;
    this.vMoreHotspot = vMoreHotspot;
    this.vSwipe = vSwipe;
    this.viewPager = viewPager;
  }

  /**
   * A caller that used the one-argument inflate must attach this view itself, because that
   * overload never adds it to a parent.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView; with a null parent that call throws NullPointerException.
   */
  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout params and return the
    // layout's own root rather than the parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a SmartRefreshLayout, because it is cast both for the root and for vSwipe.
   * The first cast comes after the v_more_hotspot lookup, so a wrong root type only shows up once
   * those children are all found.
   */
  @NonNull
  public static FragmentHomeRecommendBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so when several views are absent
    // only the earliest one in this sequence is reported. For example, if both bg_free and rv_new
    // are missing, id is left at R.id.bg_free.
    missingId: {
      // Each lookup searches the descendants of rootView, and the result is cast to the declared
      // type on assignment. A view with the right id but another class therefore throws
      // ClassCastException here instead of being reported as missing.
      id = R.id.bg_case;
      LinearLayout bgCase = ViewBindings.findChildViewById(rootView, id);
      if (bgCase == null) {
        break missingId;
      }

      id = R.id.bg_college;
      LinearLayout bgCollege = ViewBindings.findChildViewById(rootView, id);
      if (bgCollege == null) {
        break missingId;
      }

      id = R.id.bg_consultant;
      LinearLayout bgConsultant = ViewBindings.findChildViewById(rootView, id);
      if (bgConsultant == null) {
        break missingId;
      }

      id = R.id.bg_free;
      LinearLayout bgFree = ViewBindings.findChildViewById(rootView, id);
      if (bgFree == null) {
        break missingId;
      }

      id = R.id.bg_hotspot;
      LinearLayout bgHotspot = ViewBindings.findChildViewById(rootView, id);
      if (bgHotspot == null) {
        break missingId;
      }

      id = R.id.bg_new;
      LinearLayout bgNew = ViewBindings.findChildViewById(rootView, id);
      if (bgNew == null) {
        break missingId;
      }

      id = R.id.bg_top;
      LinearLayout bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.ll_show;
      LinearLayout llShow = ViewBindings.findChildViewById(rootView, id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_case;
      RecyclerView rvCase = ViewBindings.findChildViewById(rootView, id);
      if (rvCase == null) {
        break missingId;
      }

      id = R.id.rv_consultant;
      RecyclerView rvConsultant = ViewBindings.findChildViewById(rootView, id);
      if (rvConsultant == null) {
        break missingId;
      }

      id = R.id.rv_hotspot;
      RecyclerView rvHotspot = ViewBindings.findChildViewById(rootView, id);
      if (rvHotspot == null) {
        break missingId;
      }

      id = R.id.rv_live;
      RecyclerView rvLive = ViewBindings.findChildViewById(rootView, id);
      if (rvLive == null) {
        break missingId;
      }

      id = R.id.rv_new;
      RecyclerView rvNew = ViewBindings.findChildViewById(rootView, id);
      if (rvNew == null) {
        break missingId;
      }

      id = R.id.rv_show;
      RecyclerView rvShow = ViewBindings.findChildViewById(rootView, id);
      if (rvShow == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tv_skill;
      TextView tvSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvSkill == null) {
        break missingId;
      }

      id = R.id.v_banner;
      Banner vBanner = ViewBindings.findChildViewById(rootView, id);
      if (vBanner == null) {
        break missingId;
      }

      id = R.id.v_more_case;
      TextView vMoreCase = ViewBindings.findChildViewById(rootView, id);
      if (vMoreCase == null) {
        break missingId;
      }

      id = R.id.v_more_consultant;
      TextView vMoreConsultant = ViewBindings.findChildViewById(rootView, id);
      if (vMoreConsultant == null) {
        break missingId;
      }

      id = R.id.v_more_hotspot;
      TextView vMoreHotspot = ViewBindings.findChildViewById(rootView, id);
      if (vMoreHotspot == null) {
        break missingId;
      }

      // vSwipe is the root itself, so it is taken by casting rootView rather than by a child
      // lookup, and this step needs no null check.
      SmartRefreshLayout vSwipe = (SmartRefreshLayout) rootView;

      // viewPager is looked up after the cast, so a root of the wrong type throws
      // ClassCastException before this id is ever checked.
      id = R.id.viewPager;
      RecyclerView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned non-null, which is what lets every
      // constructor parameter be marked non-null.
      return new FragmentHomeRecommendBinding((SmartRefreshLayout) rootView, bgCase, bgCollege,
          bgConsultant, bgFree, bgHotspot, bgNew, bgTop, ivFree, llLive, llShow, nsv, rvCase,
          rvConsultant, rvHotspot, rvLive, rvNew, rvShow, tvData, tvLive, tvManage, tvMarket,
          tvSkill, vBanner, vMoreCase, vMoreConsultant, vMoreHotspot, vSwipe, viewPager);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message names the missing view; for example, it might end in id/bg_college.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
