/*
 * A FrameLayout holding status_layout, over which a no-network view from a ViewStub can be shown.
 * showNoNet inflates the stub on first use and shows it, showNormal hides it, and a tap on its
 * button asks the OnReRequestDataListener to load the data again.
 */
package com.lanrozo.view;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.lanrozo.R;

public class StatusLayout extends FrameLayout {


    private FrameLayout mRootView;
    private View noNetView;

    private OnReRequestDataListener onReRequestDataListener;

    public void setOnReRequestDataListener(OnReRequestDataListener onReRequestDataListener) {
        this.onReRequestDataListener = onReRequestDataListener;
    }

    public StatusLayout(@NonNull Context context) {
        this(context, null);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true, inflate returns this layout itself, so mRootView is this same
        // object.
        mRootView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.status_layout, this, true);
    }


    public void showNormal() {
        // Before the first showNoNet nothing is inflated, so there is nothing to hide.
        if (noNetView != null) {
            noNetView.setVisibility(GONE);
        }
    }

    public void showNoNet() {
        // A ViewStub inflates only once, so its view is kept in noNetView and reused.
        if (noNetView == null) {
            ViewStub stub = (ViewStub) mRootView.findViewById(R.id.stub_error_net);
            noNetView = stub.inflate();
        }
        noNetView.setVisibility(VISIBLE);

        noNetView.findViewById(R.id.bn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onReRequestDataListener.onReRequestData();
            }
        });
    }


    public interface OnReRequestDataListener {
        void onReRequestData();
    }
}
