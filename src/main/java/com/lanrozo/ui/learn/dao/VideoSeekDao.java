package com.lanrozo.ui.learn.dao;

import com.lanrozo.app.App;
import com.lanrozo.bean.learn.DaoMaster;
import com.lanrozo.bean.learn.VideoSeekBean;
import com.lanrozo.bean.learn.VideoSeekBeanDao;

/** Stores where each lesson was left off (database video_seek.db). */
public class VideoSeekDao {

    private static VideoSeekBeanDao dao;

    /**
     * Synchronized so the session is opened only once, even when several threads ask at the same
     * time.
     */
    private static synchronized VideoSeekBeanDao dao() {
        if (dao == null) {
            dao = DaoMaster.newDevSession(App.getInstance(), "video_seek.db").getVideoSeekBeanDao();
        }
        return dao;
    }

    /** The saved position of this user in this lesson, null when none. */
    public static VideoSeekBean getOldSeek(String courseId, String userId) {
        // A course and user pair must match at most one row; unique() throws when more match.
        return dao().queryBuilder()
                .where(VideoSeekBeanDao.Properties.Course_id.eq(courseId), VideoSeekBeanDao.Properties.User_id.eq(userId))
                .unique();
    }

    public static void saveSeek(VideoSeekBean bean) {
        // A row with the same key is overwritten, so saving again replaces the old position.
        dao().insertOrReplace(bean);
    }
}
