/*
 * Each VideoAllCallBack method here takes the url plus extra objects and returns without using
 * them. Because the bodies are empty, subclasses can override any one of them without calling
 * super.
 */
package com.lanrozo.videoplayer;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/** A player callback that ignores every event; subclasses override the ones they need. */
public class SampleListener implements VideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onClickResume(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }
}
