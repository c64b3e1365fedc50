package unnamed

import com.lanrozo.bean.AlbumData
import com.lanrozo.bean.Consultant
import com.lanrozo.bean.Redirect
import com.lanrozo.bean.interpretBook.HomeInterperBook
import com.lanrozo.bean.lecture.LectureEntity
import com.lanrozo.bean.week.WeekLive

/**
 * What the home feed (RecommendUI) asks of its screen: reload every section, and open the page of
 * whatever the user tapped.
 */
interface RecommendNavigator {
    fun getData()
    /**
     * Most targets take nullable data, so implementations handle null; visitConsultantDetail and
     * visitWeekDetail always get a value.
     */
    fun visitAlbumDetail(data: AlbumData?)
    fun visitAlbumList(type: Int)
    fun visitCaseDetail(data: String?)
    fun visitCaseList()
    fun visitConsultantDetail(data: Consultant)
    fun visitConsultantList()
    fun visitHotspot(data: String?)
    fun visitinterperBookDetail(data: HomeInterperBook?)
    fun visitInterperBookList()
    fun visitLectureDetail(data: LectureEntity?)
    fun visitLectureList()
    /**
     * Live and live topic pages are opened by id alone, which may be null.
     */
    fun visitLiveDetail(data: Int?)
    fun visitLiveTopicDetail(data: Int?)
    fun visitOneWeekDetail(data: WeekLive?)
    fun visitRedirect(data: Redirect?)
    fun visitWeekDetail(data: String)
    fun visitWeekRemind()
}
