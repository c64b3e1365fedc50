/*
 * Holds one group's details and member list, and moves them between Android components as a
 * Parcelable. writeToParcel writes the six scalar fields and then the members, and the Parcel
 * constructor reads them back in the same order, rebuilding each member with GroupMember.CREATOR.
 * CREATOR is the entry point Android uses to reach that constructor. Getters and setters only read
 * or assign the public fields.
 */
package com.lanrozo.bean.group;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GroupDetail implements Parcelable {
    public String groupAvatar;
    public String groupCreateTime;
    public int groupId;
    public String groupLeaderId;
    public String groupName;
    public String shareUrl;
    public ArrayList<GroupMember> groupMembers;

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public String getGroupCreateTime() {
        return groupCreateTime;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupLeaderId() {
        return groupLeaderId;
    }

    public ArrayList<GroupMember> getGroupMembers() {
        return groupMembers;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public void setGroupCreateTime(String groupCreateTime) {
        this.groupCreateTime = groupCreateTime;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupLeaderId(String groupLeaderId) {
        this.groupLeaderId = groupLeaderId;
    }

    public void setGroupMembers(ArrayList<GroupMember> groupMembers) {
        this.groupMembers = groupMembers;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Must read in exactly the order writeToParcel writes, since the stream carries no field
     * names. For example, swapping the groupId and groupLeaderId reads would take a string's bytes
     * as the int and shift every later field into the wrong slot.
     */
    public GroupDetail(Parcel in) {
        groupAvatar = in.readString();
        groupCreateTime = in.readString();
        groupId = in.readInt();
        groupLeaderId = in.readString();
        groupName = in.readString();
        shareUrl = in.readString();
        // A member list written as null comes back null rather than empty.
        groupMembers = in.createTypedArrayList(GroupMember.CREATOR);
    }

    public static final Creator<GroupDetail> CREATOR = new Creator<GroupDetail>() {
        @Override
        public GroupDetail createFromParcel(Parcel in) {
            return new GroupDetail(in);
        }

        @Override
        public GroupDetail[] newArray(int size) {
            return new GroupDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupAvatar);
        dest.writeString(groupCreateTime);
        dest.writeInt(groupId);
        dest.writeString(groupLeaderId);
        dest.writeString(groupName);
        dest.writeString(shareUrl);
        // Written last to match the constructor; each member is flattened by its own
        // writeToParcel.
        dest.writeTypedList(groupMembers);
    }
}
