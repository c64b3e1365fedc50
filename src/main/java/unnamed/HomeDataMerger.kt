package unnamed

import com.lanrozo.bean.HomeData
import com.lanrozo.bean.HomeShow

// 🔥 शो लिस्ट को होम डेटा में मिलाने के लिए
internal object HomeDataMerger {
    /**
     * Replaces the home shows with the given list, which may be null.
     */
    fun mergeShows(homeData: HomeData, list: List<HomeShow>?) {
        homeData.homeShows = list
    }
}
