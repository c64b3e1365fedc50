/*
 * Declares the view callback that receives a loaded KDBean and the presenter call that starts
 * loading one from an outTradeNo.
 */
package com.lanrozo.ui.shop.activity;

import android.app.Activity;

import com.lanrozo.bean.shop.KDBean;
import com.lanrozo.mvp.BasePresenter;

public class ExpressContract {

    public interface View{
        void getDataSuccess(KDBean bean);

    }

    public interface Presenter extends BasePresenter {
        void getData(String outTradeNo, Activity activity);

    }
}
