/*
 * Groups home content under an Int id marked as a Room primary key: nullable lists of banners,
 * albums, short videos, cases, counselors and home shows, plus two strings.
 */
package com.lanrozo.bean

import androidx.room.PrimaryKey

data class HomeData(
    @PrimaryKey
    var id:Int,
    var freeAlbumCover:String?,
    var bannerList: List<BannerData>?,
    var latestAlbumList: List<AlbumData>?,
    var shortVideoList: List<ShortCourseData>?,
    var caseList: List<ConsultCaseData>?,
    var counselorList : List<Consultant>?,
    var courseBadgeVersion: String?,
    var homeShows: List<HomeShow>?,
)
