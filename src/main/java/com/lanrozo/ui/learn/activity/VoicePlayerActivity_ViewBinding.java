/*
 * Binds VoicePlayerActivity's annotated view fields and click handler against a root view, then
 * undoes both in unbind. The constructor looks up each id under the root, casts it to the field's
 * type and assigns it to the activity. Each of the eight clickable ids gets a listener that
 * forwards to onViewClicked, and each of those views is also kept here so unbind can later detach
 * its listener. Both steps belong on the UI thread, and unbind may run only once per binding.
 */
package com.lanrozo.ui.learn.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class VoicePlayerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes it the marker for a binding that has already been
     * cleared.
     */
    private VoicePlayerActivity target;

    /**
     * One kept reference per clicked view, including the three ids (courseware, back, share) that
     * have no field on the activity.
     */
    private View view2131689896;
    private View view2131689898;
    private View view2131689910;
    private View view2131689897;
    private View view2131689911;
    private View view2131689912;
    private View view2131689905;
    private View view2131689907;

    @UiThread
    public VoicePlayerActivity_ViewBinding(VoicePlayerActivity target) {
        // The window's decor view is used as the root, so the content view must be set before
        // binding or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoicePlayerActivity_ViewBinding(final VoicePlayerActivity target, View source) {
        this.target = target;

        View view;
        // The description text is used in the error raised when the id is missing or of the wrong
        // type.
        view = Utils.findRequiredView(source, R.id.tv_btn_list, "field 'tvBtnList' and method 'onViewClicked'");
        target.tvBtnList = Utils.castView(view, R.id.tv_btn_list, "field 'tvBtnList'", TextView.class);
        view2131689896 = view;
        // ButterKnife's debouncing listener collapses rapid repeated taps, so a quick double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_heart, "field 'tvBtnHeart' and method 'onViewClicked'");
        target.tvBtnHeart = Utils.castView(view, R.id.tv_btn_heart, "field 'tvBtnHeart'", TextView.class);
        view2131689898 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_play_or_pause, "field 'ibPlayOrPause' and method 'onViewClicked'");
        target.ibPlayOrPause = Utils.castView(view, R.id.ib_play_or_pause, "field 'ibPlayOrPause'", ImageButton.class);
        view2131689910 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are assigned to fields and get no listener.
        target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.mSeek = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mSeek'", SeekBar.class);
        target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
        target.ivCoursePlus = Utils.findRequiredViewAsType(source, R.id.iv_course_plus, "field 'ivCoursePlus'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_play_top, "field 'ibPlayTop' and method 'onViewClicked'");
        target.ibPlayTop = Utils.castView(view, R.id.btn_play_top, "field 'ibPlayTop'", ImageButton.class);
        view2131689911 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_play_next, "field 'ibPlayNext' and method 'onViewClicked'");
        target.ibPlayNext = Utils.castView(view, R.id.btn_play_next, "field 'ibPlayNext'", ImageButton.class);
        view2131689912 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Courseware, back and share only route clicks; the activity holds no field for them.
        view = Utils.findRequiredView(source, R.id.tv_btn_course_ware, "method 'onViewClicked'");
        view2131689897 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_go_back, "method 'onViewClicked'");
        view2131689905 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
        view2131689907 = view;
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
        VoicePlayerActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the activity with no view references after unbind.
        target.tvBtnList = null;
        target.tvBtnHeart = null;
        target.ibPlayOrPause = null;
        target.current = null;
        target.total = null;
        target.mSeek = null;
        target.tvMark = null;
        target.tvTitle = null;
        target.tvActivityTitle = null;
        target.ivCoursePlus = null;
        target.ibPlayTop = null;
        target.ibPlayNext = null;

        // Each listener captures the activity, so removing them stops the views from keeping it
        // reachable.
        view2131689896.setOnClickListener(null);
        view2131689896 = null;
        view2131689898.setOnClickListener(null);
        view2131689898 = null;
        view2131689910.setOnClickListener(null);
        view2131689910 = null;
        view2131689911.setOnClickListener(null);
        view2131689911 = null;
        view2131689912.setOnClickListener(null);
        view2131689912 = null;
        view2131689897.setOnClickListener(null);
        view2131689897 = null;
        view2131689905.setOnClickListener(null);
        view2131689905 = null;
        view2131689907.setOnClickListener(null);
        view2131689907 = null;
    }
}
