package com.lanrozo.lelink;

/**
 * What LelinkHelper reports, possibly off the main thread: 1 receivers found, 3 none found,
 * 10 connected (msg: the receiver's name), 11 disconnected (msg), 12 connection failed (msg),
 * 27 casting starts, 20 casting.
 */
public interface IUIUpdateListener {
    /**
     * what is one of LelinkHelper's STATE_ values; msg is a String for 10, 11 and 12, and null
     * otherwise.
     */
    void onUpdateState(int what, Object msg);
}
