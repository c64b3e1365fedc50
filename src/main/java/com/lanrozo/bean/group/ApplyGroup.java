/*
 * Describes one group member: the group id, the member's id, nickname and avatar, the inviter's id
 * and nickname, a status code, the member-table id and the join time. It is a mutable holder with
 * a getter and setter for each field and no other logic. Every int starts at 0 and every string at
 * null until set.
 */
package com.lanrozo.bean.group;

public class ApplyGroup {
    /**
     * groupId points at the group this member belongs to, while id below is the member row's own
     * key. Keep the two apart when looking records up.
     */
    private int groupId;
    private String groupMemberAvatar;
    private String groupMemberId;
    /**
     * The inviter's id and nickname are stored as separate strings beside the member's own, so
     * both pairs have to be set for a complete record.
     */
    private String groupMemberInviterId;
    private String groupMemberInviterNickname;
    private String groupMemberNickname;
    /**
     * Status is kept as a raw int code. This class neither checks nor restricts its range.
     */
    private int groupMemberStatus;
    /**
     * 组员表id
     */
    private int id;
    /**
     * 入组时间
     */
    private String joinTime;

    public int getGroupId() {
        return groupId;
    }

    public String getGroupMemberAvatar() {
        return groupMemberAvatar;
    }

    public String getGroupMemberId() {
        return groupMemberId;
    }

    public String getGroupMemberInviterId() {
        return groupMemberInviterId;
    }

    public String getGroupMemberInviterNickname() {
        return groupMemberInviterNickname;
    }

    public String getGroupMemberNickname() {
        return groupMemberNickname;
    }

    public int getGroupMemberStatus() {
        return groupMemberStatus;
    }

    public int getId() {
        return id;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupMemberAvatar(String groupMemberAvatar) {
        this.groupMemberAvatar = groupMemberAvatar;
    }

    public void setGroupMemberId(String groupMemberId) {
        this.groupMemberId = groupMemberId;
    }

    public void setGroupMemberInviterId(String groupMemberInviterId) {
        this.groupMemberInviterId = groupMemberInviterId;
    }

    public void setGroupMemberInviterNickname(String groupMemberInviterNickname) {
        this.groupMemberInviterNickname = groupMemberInviterNickname;
    }

    public void setGroupMemberNickname(String groupMemberNickname) {
        this.groupMemberNickname = groupMemberNickname;
    }

    public void setGroupMemberStatus(int groupMemberStatus) {
        this.groupMemberStatus = groupMemberStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }
}
