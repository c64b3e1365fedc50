/*
 * Binds TestFragment's content text and cover image, and routes clicks on R.id.bn_test to
 * target.test(). Unbind clears both fields, the click listener and the stored button.
 */
package com.lanrozo.ui.lesson.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class TestFragment_ViewBinding implements Unbinder {
  public TestFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  public View testButton;

  @UiThread
  public TestFragment_ViewBinding(final TestFragment target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bn_test, "method 'test'");
    testButton = view;
    // Butter Knife's debouncing listener passes a click on to doClick, and so to test(), only when
    // no other click is still being debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.test();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.cover = null;

    // Removing the listener stops the button holding a reference to the fragment after unbind.
    testButton.setOnClickListener(null);
    testButton = null;
  }
}
