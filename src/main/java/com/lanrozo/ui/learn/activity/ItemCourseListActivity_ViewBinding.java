/*
 * Fills ItemCourseListActivity's view fields by looking up each id under a root view, and clears
 * them all again in unbind. The one-argument constructor uses the window's decor view as that
 * root. Every lookup is required, so a layout missing one of these ids fails at bind time instead
 * of leaving a null field.
 */
package com.lanrozo.ui.learn.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.voiceplayer.VoicePlayerBar;

public class ItemCourseListActivity_ViewBinding implements Unbinder {
    private ItemCourseListActivity target;

    @UiThread
    public ItemCourseListActivity_ViewBinding(ItemCourseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ItemCourseListActivity_ViewBinding(ItemCourseListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // backgroundNoData is declared as a plain View, so it is looked up without a type cast.
        target.backgroundNoData = Utils.findRequiredView(source, R.id.background_no_lesson, "field 'backgroundNoData'");
        target.voicePlayerBar = Utils.findRequiredViewAsType(source, R.id.voice_player_bar, "field 'voicePlayerBar'", VoicePlayerBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemCourseListActivity target = this.target;
        // unbind works only once; a second call finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.swipeView = null;
        target.rv = null;
        target.backgroundNoData = null;
        target.voicePlayerBar = null;
    }
}
