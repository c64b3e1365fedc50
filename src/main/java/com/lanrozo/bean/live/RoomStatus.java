/*
 * Holds a live room's status code and its like and online counts as plain mutable data. Getters
 * and setters only read or assign the public fields, and nothing checks the values.
 */
package com.lanrozo.bean.live;

public class RoomStatus {
    public int liveStatus;
    public int liveLikeNum;
    public int liveOnlineNum;

    public int getLiveLikeNum() {
        return liveLikeNum;
    }

    public int getLiveOnlineNum() {
        return liveOnlineNum;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveLikeNum(int liveLikeNum) {
        this.liveLikeNum = liveLikeNum;
    }

    public void setLiveOnlineNum(int liveOnlineNum) {
        this.liveOnlineNum = liveOnlineNum;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }
}
