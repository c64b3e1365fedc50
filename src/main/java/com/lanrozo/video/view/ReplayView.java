/*
 * Shows a replay prompt whose single button forwards to a ReplayListener. The layout is inflated
 * into this view at construction, and taps are ignored until a listener is set. Hiding the view
 * after a tap is up to the listener.
 */
package com.lanrozo.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanrozo.R;

public class ReplayView extends FrameLayout {

    public ReplayListener listener = null;

    public ReplayView(Context context) {
        this(context, null);
    }

    public ReplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.view_player_replay, this);
        View replayButton = rootView.findViewById(R.id.tv_replay);
        replayButton.setOnClickListener(this::onReplayClick);
    }

    /**
     * 重新播放事件处理
     */
    private void onReplayClick(View v) {
        // Does not hide this view; TipsView's replay listener hides it before passing the action
        // on.
        if (listener != null) listener.onReplay();
    }

    public void setOnReplayClickListener(ReplayListener l) {
        listener = l;
    }


    public interface ReplayListener {
        void onReplay();
    }

}
