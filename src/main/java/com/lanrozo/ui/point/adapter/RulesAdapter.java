package com.lanrozo.ui.point.adapter;

import android.support.v4.content.ContextCompat;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.lanrozo.R;
import com.lanrozo.bean.point.PointRules;

/**
 * <pre>
 * desc   : 积分规则 adapter
 * </pre>
 */
public class RulesAdapter extends c_2<PointRules, e_2> {

    public RulesAdapter() {
        super(R.layout.item_point_rules);
    }

    @Override
    protected void convert(e_2 helper, PointRules item) {
        // 完成分数 = 完成次数*单次增加分数，上限分数 = 做任务次数上限*单次增加分数
        helper.a(R.id.name, item.getPointsRulesTitle())
                .a(R.id.description, item.getPointsRulesDesc())
                .a(R.id.pb, item.getUserFinishTimes(), item.getPointsRulesUpperLimit())
                .a(R.id.score, "已完成" + item.getUserFinishTimes() * item.getPointsRulesChangeAmount() + "分" + "/上限"
                        + item.getPointsRulesUpperLimit() * item.getPointsRulesChangeAmount() + "分");

        // Done only when finish count exactly equals the limit; a count above the limit shows
        // "去看看".
        if (item.getPointsRulesUpperLimit() == item.getUserFinishTimes()) {
            helper.a(R.id.state, "已完成").e(R.id.state, ContextCompat.getColor(mContext, R.color.color333333)).d(R.id.state, R.drawable.bg_point_complete);
        } else {
            // Only the unfinished state registers a click on the state view.
            helper.a(R.id.state, "去看看").e(R.id.state, ContextCompat.getColor(mContext, R.color.white)).d(R.id.state, R.drawable.bg_point_uncomplete).b(R.id.state);
        }
    }
}
