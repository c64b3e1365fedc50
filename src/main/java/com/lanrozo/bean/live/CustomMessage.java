/*
 * Holds one custom message made of a command, text, and the sender's avatar and nickname.
 */
package com.lanrozo.bean.live;

/**
 * 自定义消息
 */
public class CustomMessage {

    private String cmd;
    private String msg;
    private String headPic;
    private String nickName;

    public String getCmd() {
        return cmd;
    }

    public String getMsg() {
        return msg;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Parameter names differ from the fields here and in setNickName: userAvatar fills headPic and
     * userName fills nickName.
     */
    public void setHeadPic(String userAvatar) {
        this.headPic = userAvatar;
    }

    public void setNickName(String userName) {
        this.nickName = userName;
    }

}
