package com.lanrozo.bean

/**
 * 首页显示
 */
const val UNDER = 0
/**
 * LearnState admits only UNDER and OVER, so any new state needs adding to its IntDef too.
 */
const val OVER = 1

const val ALBUM_PREVIEW = 0    //专辑试听部
const val ALBUM = 1    //专辑
const val LIVE = 2    //直播（或其他）
const val ALBUM_UPDATE = 10
