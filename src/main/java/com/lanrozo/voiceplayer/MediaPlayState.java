/*
 * Shared int codes and names for the audio player's broadcasts: PLAYER_* codes give the player
 * state, ACTION_* ints tag the kind of message, and the strings name broadcast actions and intent
 * extra keys.
 */
package com.lanrozo.voiceplayer;

public class MediaPlayState {

    /**
     * 正在初始化
     */
    public static final int PLAYER_INITING = 0;
    /**
     * 初始化成功
     */
    public static final int PLAYER_INITED = 1;
    /**
     * 正在播放
     */
    public static final int PLAYER_PLAYING = 2;
    /**
     * 暂停播放
     */
    public static final int PLAYER_PAUSE = 3;
    /**
     * 停止播放
     */
    public static final int PLAYER_STOP = 4;
    /**
     * 播放完成
     */
    public static final int PLAYER_COMPLETE = 5;
    /**
     * 未初始化
     */
    public static final int PLAYER_UNINIT = -1;

    /**********播放器************/
    /**初始化回调*/
    public static final int ACTION_IN_INIT = 0;
    /**暂停回调*/
    public static final int ACTION_IN_PLAY_PAUSE = 1;
    /**停止回调*/
    public static final int ACTION_IN_STOP = 2;
    /**跳转进度回调*/
    public static final int ACTION_SEEK_TO = 3;
    /**关闭回调*/
    public static final int ACTION_EXIT = 4;

    /**
     * VoicePlayer sends all its state and progress broadcasts with the out action.
     */
    public static final String ACTION_PLAYSERVICE_IN="com.VoisePlayReceive.in";
    public static final String ACTION_PLAYSERVICE_OUT="com.VoisePlayReceive.out";

    public static final String ACTION_IN="action_in";
    public static final String ACTION_IN_SEEK_PROGRESS="action_in_seek_progress";



    /**
     * Keys on the out broadcast; ACTION_OUT holds ACTION_OUT_SEEK for a progress update, or
     * ACTION_OUT_PLAY for a state update that carries state and bean.
     */
    public static final String ACTION_OUT="action_out";
    public static final String ACTION_OUT_STATE="action_out_state";
    public static final String ACTION_OUT_PROGRESS="action_out_progress";
    public static final String ACTION_OUT_VOICE_BEAN="action_out_voice_bean";

    /**进度回调*/
    public static final int ACTION_OUT_SEEK = 100;
    /**状态回调*/
    public static final int ACTION_OUT_PLAY = 101;

}
