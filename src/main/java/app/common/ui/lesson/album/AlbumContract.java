package app.common.ui.lesson.album;

import com.lanrozo.bean.course.Album;

/** What AlbumPresenter reports to its screen. */
public interface AlbumContract {

    /**
     * Called on the main thread, and only while the presenter still has a view.
     */
    interface AlbumCallback {
        /** The album could not be loaded. */
        void getFail();

        void getDataSuccess(Album data);

        void collectSuccess(String tip);

        void collectFail(String msg);
    }
}
