package app.framework.mvp.lesson.presenter;

import com.lanrozo.bean.course.HomeData;

public class HomeContract {

    public interface HomeContractView {
        /**
         * Called on the main thread with the home page result.
         */
        void showHomeData(HomeData data);

        /**
         * errorType 0: the server reported the failure; otherwise the request did not get through.
         */
        void getDataFailure(int errorType, String msg);
    }
}
