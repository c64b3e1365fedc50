package com.lanrozo.bean.group

import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.lanrozo.bean.course.AlbumPlayHistory

import kotlinx.parcelize.Parcelize

@Parcelize
class GroupMember(
    var albumPageStaySeconds: Long = 0,
    var groupId: Int = 0,
    var groupMemberAvatar: String? = null,
    var groupMemberId: String? = null,
    var groupMemberInviterId: String? = null,
    var groupMemberNickname: String? = null,
    var groupMemberTel: String? = null,
    var joinTime: String? = null,
    var albumPlayHistoryList: List<AlbumPlayHistory>? = null
) : Parcelable {

    companion object {

        /**
         * Negative values, so they cannot collide with ordinary non-negative ids.
         */
        const val AddId = -1001
        const val SubId = -1002

        const val payload_nickname = 1
        const val payload_avatar = 2


        /**
         * Rows are matched by groupId and groupMemberId. Only the nickname and avatar are compared, so changes to
         * stay time, phone number or play history do not count as content changes.
         */
        val differ: DiffUtil.ItemCallback<GroupMember> = object : DiffUtil.ItemCallback<GroupMember>() {
            override fun areItemsTheSame(oldItem: GroupMember, newItem: GroupMember): Boolean {
                return oldItem.groupId == newItem.groupId && oldItem.groupMemberId == newItem.groupMemberId
            }

            override fun areContentsTheSame(oldItem: GroupMember, newItem: GroupMember): Boolean {
                return oldItem.groupMemberNickname == newItem.groupMemberNickname && oldItem.groupMemberAvatar == newItem.groupMemberAvatar
            }
        }

    }


}
