/*
 * Wires UserInformationActivity to its views. The constructor assigns the four header fields by id
 * and attaches a click listener to each of the seven menu views, each forwarding to
 * target.onClick. The menu views are kept in fields so unbind can detach their listeners. unbind
 * then clears target, the header fields and those view fields. It may be called only once, since a
 * second call throws.
 */
package com.lanrozo.ui.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public class UserInformationActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind, which checks it to detect a repeated call.
     */
    public UserInformationActivity target;

    /**
     * Kept only so unbind can remove their listeners; the activity has no fields for these views.
     */
    public View orderCardView, orderBookView, orderLiveView;
    public View consumptionStatisticsView, userHistoryView, testHistoryView, testLectureView;

    @UiThread
    public UserInformationActivity_ViewBinding(UserInformationActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInformationActivity_ViewBinding(final UserInformationActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another type.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // The description names the bound method, for the error raised when the view is missing.
        orderCardView = Utils.findRequiredView(source, R.id.tv_order_card, "method 'onClick'");
        // DebouncingOnClickListener ignores repeated taps that arrive before the previous one has
        // been handled. It then calls doClick, which passes the clicked view on so onClick can
        // switch on its id.
        orderCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View i) {
                target.onClick(i);
            }
        });
        orderBookView = Utils.findRequiredView(source, R.id.tv_order_book, "method 'onClick'");
        orderBookView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View i) {
                target.onClick(i);
            }
        });
        orderLiveView = Utils.findRequiredView(source, R.id.tv_order_live, "method 'onClick'");
        orderLiveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View i) {
                target.onClick(i);
            }
        });
        userHistoryView = Utils.findRequiredView(source, R.id.tv_user_history, "method 'onClick'");
        userHistoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View i) {
                target.onClick(i);
            }
        });
        consumptionStatisticsView = Utils.findRequiredView(source, R.id.tv_consumption_statistics, "method 'onClick'");
        consumptionStatisticsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View i) {
                target.onClick(i);
            }
        });
        testHistoryView = Utils.findRequiredView(source, R.id.tv_test_history, "method 'onClick'");
        testHistoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View i) {
                target.onClick(i);
            }
        });
        testLectureView = Utils.findRequiredView(source, R.id.tv_test_lecture, "method 'onClick'");
        testLectureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View i) {
                target.onClick(i);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind fails at the check above.
        this.target = null;

        target.topBar = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvPhone = null;

        // Removing the listener drops the anonymous class that holds the activity, so the view no
        // longer references it.
        orderCardView.setOnClickListener(null);
        orderCardView = null;
        orderBookView.setOnClickListener(null);
        orderBookView = null;
        orderLiveView.setOnClickListener(null);
        orderLiveView = null;
        userHistoryView.setOnClickListener(null);
        userHistoryView = null;
        consumptionStatisticsView.setOnClickListener(null);
        consumptionStatisticsView = null;
        testHistoryView.setOnClickListener(null);
        testHistoryView = null;
        testLectureView.setOnClickListener(null);
        testLectureView = null;
    }
}
