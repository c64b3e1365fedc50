/*
 * Fills AdContentActivity's six view fields from the window's decor view, or from a given root,
 * and clears them again on unbind. Each lookup throws if the id is absent or the view is of
 * another type, so the layout must contain all six. unbind may run once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.lanrozo.ui.learn.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.tencent.smtt.sdk.WebView;

public class AdContentActivity_ViewBinding implements Unbinder {
  private AdContentActivity target;

  @UiThread
  public AdContentActivity_ViewBinding(AdContentActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdContentActivity_ViewBinding(AdContentActivity target, View source) {
    this.target = target;

    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.adContentRoot = Utils.findRequiredViewAsType(source, R.id.ad_content_root, "field 'adContentRoot'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.wvView = Utils.findRequiredViewAsType(source, R.id.wv_view, "field 'wvView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind fails at once instead
    // of clearing twice.
    this.target = null;

    target.tvRight = null;
    target.adContentRoot = null;
    target.progressBar = null;
    target.tvTitle = null;
    target.toolBar = null;
    target.wvView = null;
  }
}
