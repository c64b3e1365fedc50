package app.framework.mvp.lesson.presenter;

import com.lanrozo.bean.AlbumData;

import java.util.List;

public class SearchContract {

    public interface SearchContractView {
        /**
         * Called on the main thread with the result for the searched keyword.
         */
        void getDataSuccess(List<AlbumData> albums);

        /**
         * errorType 0: the server reported the failure; otherwise the request did not get through.
         */
        void getDataFailure(int errorType, String msg);
    }
}
