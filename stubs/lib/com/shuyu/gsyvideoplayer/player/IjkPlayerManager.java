// Stand-in for GSYVideoPlayer's IJK player manager (not served here; there is no IJK native
// player: the stand-in plays through android.media.MediaPlayer). Keeps the log level asked for.
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {
    private static int logLevel;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static int getLogLevel() {
        return logLevel;
    }
}
