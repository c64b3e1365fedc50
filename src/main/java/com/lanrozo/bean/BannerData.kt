package com.lanrozo.bean

/**
 * banner bean .
 */
class BannerData(
    var bannerImg: String?,
    var bannerRedirect: Redirect? = null
)
