/*
 * Defines paged history loading: the presenter fetches a page, and the view gets page 1, a later
 * page or a failure through separate callbacks.
 */
package com.lanrozo.ui.point.view;

import com.lanrozo.bean.point.PointDetail;
import com.lanrozo.mvp.BasePresenter;

import java.util.List;

public class PointDetailContract {
    interface Presenter extends BasePresenter {
        void getDetails(int pageNo, int pageSize);
    }

    interface View {
        void getDetailsSuccess(List<PointDetail> details);

        void getMoreDetails(List<PointDetail> details);

        void getDetailsFail();
    }
}
