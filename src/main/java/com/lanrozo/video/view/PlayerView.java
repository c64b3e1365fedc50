/*
 * Subclasses VideoView only to supply the two constructors used from code and from layout
 * inflation, adding no behaviour of its own.
 */
package com.lanrozo.video.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The live room's video player (activity_live_audient's video_view): a DKPlayer VideoView.
 */
public class PlayerView extends VideoView {

    public PlayerView(@NonNull Context context) {
        super(context);
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
