/*
 * Binds activity_search so callers reach its seven named child views through typed fields instead
 * of findViewById. inflate inflates the layout and calls bind, and bind checks the ids one by one
 * and builds the binding only if all are present; otherwise it throws, naming the first missing
 * id. The fields are final and set once in the private constructor, so a binding always refers to
 * the views it was built with.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of activity_search, the search screen: the search field, hot words, search
 * history and the results. Its root must be a LinearLayout, or the cast in bind fails.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * hot, record and rvResult are three separate RecyclerView children, each found by its own id.
   */
  @NonNull
  public final RecyclerView hot;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RecyclerView record;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final EditText tvSearch;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView hot,
      @NonNull MagicIndicator indicator, @NonNull RecyclerView record,
      @NonNull RecyclerView rvResult, @NonNull TextView tvBack, @NonNull TextView tvRecord,
      @NonNull EditText tvSearch) {
    this.rootView = rootView;
    this.hot = hot;
    this.indicator = indicator;
    this.record = record;
    this.rvResult = rvResult;
    this.tvBack = tvBack;
    this.tvRecord = tvRecord;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards gives the root the parent's
    // layout params whether or not it ends up attached.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // A labeled block: each failed lookup breaks out to the throw below instead of nesting seven
    // if statements. If both indicator and tv_search are missing, for example, the lookups stop at
    // indicator, so only indicator is reported.
    missingId: {
      id = R.id.hot;
      RecyclerView hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.record;
      RecyclerView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_search;
      EditText tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a layout missing an id reports that id
      // before any cast problem.
      return new ActivitySearchBinding((LinearLayout) rootView, hot, indicator, record, rvResult,
          tvBack, tvRecord, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
