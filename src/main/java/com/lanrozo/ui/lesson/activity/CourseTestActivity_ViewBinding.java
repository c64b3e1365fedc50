/*
 * Binds CourseTestActivity's views by id into its public fields and routes taps on tv_sure to
 * activity.click(). unbind() reverses both steps. The one-argument constructor binds against the
 * activity's decor view. Each required lookup throws if its id is missing, and the description
 * string names the field in the error.
 */
package com.lanrozo.ui.lesson.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public class CourseTestActivity_ViewBinding implements Unbinder {
  public CourseTestActivity activity;

  public View sureView;

  @UiThread
  public CourseTestActivity_ViewBinding(CourseTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseTestActivity_ViewBinding(final CourseTestActivity activity, View source) {
    this.activity = activity;

    activity.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    activity.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    activity.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    activity.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    activity.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    View view;
    // tv_sure is looked up once and used twice: it is cast for the field and kept in sureView so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'click'");
    activity.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    // The debouncing listener filters rapid repeat taps so click() does not run twice for one
    // gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTestActivity target = activity;
    // A second unbind throws, because the first call sets activity to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.topBar = null;
    target.tvProgress = null;
    target.rv = null;
    target.tvType = null;
    target.tvQuestion = null;
    target.tvSure = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
