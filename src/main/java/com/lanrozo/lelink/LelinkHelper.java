package com.lanrozo.lelink;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one screen-cast state: the receivers found (infos), the connected ones, the chosen one,
 * and the album being cast. Listeners get the states listed in IUIUpdateListener. Receivers come
 * from the cast SDK's search; the stand-in of that SDK here finds none, so the found list stays as
 * it is.
 */
public class LelinkHelper {

    public static final int STATE_SEARCH_SUCCESS = 1;
    public static final int STATE_SEARCH_NO_RESULT = 3;
    public static final int STATE_CONNECT_SUCCESS = 10;
    public static final int STATE_DISCONNECT = 11;
    public static final int STATE_CONNECT_FAILURE = 12;
    public static final int STATE_PLAY = 20;
    public static final int STATE_LOADING = 27;

    private final List<IUIUpdateListener> listeners = new ArrayList<>();
    private final List<LelinkServiceInfo> infos = new ArrayList<>();
    private final List<LelinkServiceInfo> connectInfos = new ArrayList<>();
    private LelinkServiceInfo selectItem;
    private String courseId;

    public void addListener(IUIUpdateListener listener) {
        // Null and duplicate listeners are ignored, so each one is told once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(IUIUpdateListener listener) {
        listeners.remove(listener);
    }

    private void notifyState(int what, Object msg) {
        // Iterating over a copy lets a listener add or remove listeners during the call without a
        // ConcurrentModificationException.
        for (IUIUpdateListener listener : new ArrayList<>(listeners)) {
            listener.onUpdateState(what, msg);
        }
    }

    /** Looks for receivers and reports what is known. */
    public void browse(int type) {
        // The result depends only on infos: an empty list reports 3, otherwise 1.
        notifyState(infos.isEmpty() ? STATE_SEARCH_NO_RESULT : STATE_SEARCH_SUCCESS, null);
    }

    public void stopBrowse() {
    }

    public List<LelinkServiceInfo> getInfos() {
        // The live list is returned, so changes made by the caller change this state.
        return infos;
    }

    public List<LelinkServiceInfo> getConnectInfos() {
        return connectInfos;
    }

    public void connect(LelinkServiceInfo info) {
        // A null receiver reports 12 with a message and changes nothing else.
        if (info == null) {
            notifyState(STATE_CONNECT_FAILURE, "连接失败");
            return;
        }
        // A receiver is kept only once, but connecting it again still reports 10.
        if (!connectInfos.contains(info)) {
            connectInfos.add(info);
        }
        notifyState(STATE_CONNECT_SUCCESS, info.getName());
    }

    public void disConnect(LelinkServiceInfo info) {
        // 11 is reported only if the receiver was in the list, matched with equals.
        if (connectInfos.remove(info)) {
            notifyState(STATE_DISCONNECT, info.getName());
        }
    }

    /** Casts url (mediaType 102 video, 101 audio) to the connected receiver. */
    public void playNetMedia(String url, int mediaType, String screenCode) {
        // With no connected receiver, nothing is reported.
        if (connectInfos.isEmpty()) {
            return;
        }
        // A cast always reports 27 first and then 20.
        notifyState(STATE_LOADING, null);
        notifyState(STATE_PLAY, null);
    }

    public void stop() {
    }

    public LelinkServiceInfo getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(LelinkServiceInfo selectItem) {
        this.selectItem = selectItem;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
