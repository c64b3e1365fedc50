/*
 * Pairs a presenter that fetches the point-earning rules with a view that receives either the list
 * of rules or a failure with no details.
 */
package com.lanrozo.ui.point.view;

import com.lanrozo.bean.point.PointRules;
import com.lanrozo.mvp.BasePresenter;

import java.util.List;

/** The rules for earning points. */
public interface RankRulesContract {

    interface Presenter extends BasePresenter {
        void getRules();
    }

    interface View {
        void getRulesSuccess(List<PointRules> pointRules);

        void getRulesFail();
    }
}
