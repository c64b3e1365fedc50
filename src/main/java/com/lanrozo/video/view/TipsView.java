/*
 * Overlays playback status tips (buffering, loading, error, network-change prompt and replay) over
 * the player, one at a time. Each show method first hides all tips, then creates its own view on
 * first use, adds it and makes it visible; later calls reuse that instance. The error, net-change
 * and replay views report taps to fixed listeners held here, which hide their own tip before
 * passing the action to the TipListener.
 */
package com.lanrozo.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.common.view.LoadingView;

public class TipsView extends FrameLayout {
    /**
     * Every child tip starts null and is created by its show method; the hide methods handle null.
     */
    public ErrorView errorView = null;
    public ReplayView replayView = null;
    public LoadingView loadingView = null;
    public BufferLoadingView bufferLoadingView = null;
    public NetChangeView netChangeView = null;
    public TipListener tipListener = null;

    /**
     * Both actions hide the prompt first, so it disappears even when no TipListener is set.
     */
    public final NetChangeView.NetChangeListener netChangeListener = new NetChangeView.NetChangeListener() {
        @Override
        public void onContinuePlay() {
            hideNetChange();
            if (tipListener != null) {
                tipListener.onContinuePlay();
            }
        }

        @Override
        public void onStopPlay() {
            hideNetChange();
            if (tipListener != null) {
                tipListener.onStopPlay();
            }
        }
    };
    public final ErrorView.ErrorRetryListener errorRetryListener = this::onErrorRetry;
    public final ReplayView.ReplayListener replayListener = this::onReplayClick;

    public TipsView(Context context) {
        super(context);
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A retry after an error reports false to onTipAction and a replay reports true, so one
     * callback serves both.
     */
    private void onErrorRetry() {
        hideError();
        if (tipListener != null) tipListener.onTipAction(false);
    }

    private void onReplayClick() {
        hideReplay();
        if (tipListener != null) tipListener.onTipAction(true);
    }

    /**
     * Called by every show method, so each show leaves only its own tip visible among these five.
     */
    public void hideAll() {
        hideNetChange();
        hideError();
        hideReplay();
        hideLoading();
        hideBuffering();
    }

    public void hideBuffering() {
        // Changes visibility only when the view is VISIBLE, so an INVISIBLE view is left as it is.
        if (bufferLoadingView != null && bufferLoadingView.getVisibility() == VISIBLE)
            bufferLoadingView.setVisibility(GONE);
    }

    public void hideError() {
        if (errorView != null && errorView.getVisibility() == VISIBLE) {
            errorView.setVisibility(GONE);
        }
    }

    public void hideNetChange() {
        if (netChangeView != null && netChangeView.getVisibility() == VISIBLE) {
            netChangeView.setVisibility(GONE);
        }
    }

    public void hideLoading() {
        if (loadingView != null && loadingView.getVisibility() == VISIBLE) {
            loadingView.setVisibility(GONE);
        }
    }

    public void hideReplay() {
        if (replayView != null && replayView.getVisibility() == VISIBLE) {
            replayView.setVisibility(GONE);
        }
    }

    public void showBuffering() {
        hideAll();
        if (bufferLoadingView == null) {
            bufferLoadingView = new BufferLoadingView(getContext());
            // The spinners are wrap_content and centered, while the error, net-change and replay
            // views use match_parent (-1, -1) to cover the whole player and catch taps.
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            addView(bufferLoadingView, layoutParams);
        }
        bufferLoadingView.setVisibility(VISIBLE);
    }

    public void showError() {
        hideAll();
        if (errorView == null) {
            errorView = new ErrorView(getContext());
            errorView.setOnRetryClickListener(errorRetryListener);
            addView(errorView, new LayoutParams(-1, -1));
        }
        errorView.setVisibility(VISIBLE);
    }


    public void showNetChange() {
        hideAll();
        if (netChangeView == null) {
            netChangeView = new NetChangeView(getContext());
            netChangeView.setOnNetChangeClickListener(netChangeListener);
            addView(netChangeView, new LayoutParams(-1, -1));
        }
        netChangeView.setVisibility(VISIBLE);
    }

    public void showLoading() {
        hideAll();
        if (loadingView == null) {
            loadingView = new LoadingView(getContext());
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            addView(loadingView, layoutParams);
        }
        loadingView.setVisibility(VISIBLE);
    }

    public void showReplay() {
        hideAll();
        if (replayView == null) {
            replayView = new ReplayView(getContext());
            replayView.setOnReplayClickListener(replayListener);
            addView(replayView, new LayoutParams(-1, -1));
        }
        replayView.setVisibility(VISIBLE);
    }

    public void showBufferingPercent(String buffering) {
        // showBuffering runs first so the buffering view exists before its percent text is set.
        showBuffering();
        bufferLoadingView.setPercent(buffering);
    }

    public void setOnTipClickListener(TipListener l) {
        tipListener = l;
    }

    public interface TipListener {
        // 继续播放
        void onContinuePlay();

        //停止播放
        void onStopPlay();

        // isReplay 是否为重新播放 true->重播   false->重试播放
        void onTipAction(boolean isReplay);
    }
}
