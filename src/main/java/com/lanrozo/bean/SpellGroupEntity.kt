/*
 * Immutable record of a group-buy entry with member counts, times, status and lecture info. Its
 * companion differ lets a RecyclerView diff adapter match entries by groupId and then decide
 * whether a matched entry changed.
 */
package com.lanrozo.bean

import androidx.recyclerview.widget.DiffUtil

data class SpellGroupEntity(
  /**
   * 创建时间
   */
  val createTime: String?,

  /**
   * 已参与人数
   */
  val currentMemberCount: Int?,

  /**
   * 拼团有效期
   */
  val expiredTime: String?,

  /**
   * 成团时间
   */
  val finishTime: String?,

  /**
   * 开课时间
   */
  val fullTime: String?,

  /**
   * 拼团id
   */
  val groupId: String?,

  /**
   * 拼团人数
   */
  val groupMemberCount: Int?,

  /**
   * -1超时，1进行中，2已关团，0未开课
   */
  val groupStatus: Int?,

  /**
   * 拼团连接
   */
  val groupUrl: String?,

  /**
   * 讲座id
   */
  val lectureId: Int?,
  val lectureInfo: SpellGroupLectureInfo?
) {
  companion object {
    /**
     * Shared DiffUtil callback: areItemsTheSame pairs rows by groupId, and areContentsTheSame
     * decides whether a paired row is reported as changed.
     */
    val differ = object : DiffUtil.ItemCallback<SpellGroupEntity>() {
      override fun areItemsTheSame(oldItem: SpellGroupEntity, newItem: SpellGroupEntity): Boolean {
        return oldItem.groupId == newItem.groupId
      }

      override fun areContentsTheSame(oldItem: SpellGroupEntity, newItem: SpellGroupEntity): Boolean {
        // Only five fields are compared, so two entries differing only in finishTime, fullTime,
        // groupMemberCount, lectureId or lectureInfo count as unchanged.
        return oldItem.createTime == newItem.createTime
            && oldItem.currentMemberCount == newItem.currentMemberCount
            && oldItem.expiredTime == newItem.expiredTime
            && oldItem.groupStatus == newItem.groupStatus
            && oldItem.groupUrl == newItem.groupUrl
      }
    }
  }

}
