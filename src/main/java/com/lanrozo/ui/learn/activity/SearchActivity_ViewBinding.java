/*
 * Connects SearchActivity's fields and click handler to the views in its layout. The constructor
 * looks up each required view by id and stores it in the matching field. The delete icon, the back
 * text and the search text also get click listeners that pass the clicked view to onViewClicked,
 * which tells them apart by id. unbind later nulls the fields and removes those listeners.
 */
package com.lanrozo.ui.learn.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the bindings as cleared.
   */
  private SearchActivity target;

  /**
   * These three View fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131689755;

  private View view2131689878;

  private View view2131689879;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view of the activity's window is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvHotSearch'", RecyclerView.class);
    // ivDelete is both a field and a click target, so it is looked up as a plain View, kept, and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131689878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHistorySearch = Utils.findRequiredViewAsType(source, R.id.rv_history_search, "field 'rvHistorySearch'", RecyclerView.class);
    target.nsvHint = Utils.findRequiredViewAsType(source, R.id.nsv_hint, "field 'nsvHint'", NestedScrollView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131689755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131689879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call to unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.rvHotSearch = null;
    target.ivDelete = null;
    target.rvHistorySearch = null;
    target.nsvHint = null;
    target.rvData = null;

    // Clearing the listeners stops these views from calling back into the activity.
    view2131689878.setOnClickListener(null);
    view2131689878 = null;
    view2131689755.setOnClickListener(null);
    view2131689755 = null;
    view2131689879.setOnClickListener(null);
    view2131689879 = null;
  }
}
