/*
 * Mutable holder for one short video and its album, with collect and start-playback flags.
 */
package com.lanrozo.bean

class ShortCourseData {
	var albumId: String? = null
	var shortVideoId: Int? = null
	var shortVideoCover: String? = null 		//小视频封面图
	var shortVideoUrl: String? = null 		  //小视频url
	var shortVideoTitle: String? = null  //小视频标题
	var albumTitle: String? = null  //专辑标题
	var shareUrl: String? = null 		//分享地址
	/**
	 * JvmName makes the Java getter isCollectStatus instead of getCollectStatus.
	 */
	@get:JvmName("isCollectStatus") var collectStatus = false     //是否收藏，true已收藏
	var shortVideoMediaCover: String? = null  //媒体封面
	var isStart: Boolean = true //开始播放
}
