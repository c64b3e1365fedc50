/*
 * Lists point rules, each with a progress bar and a score line, and marks a rule done once the
 * user's finish count reaches its upper limit.
 */
package com.lanrozo.ui.point.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.point.PointRules;

/**
 * <pre>
 * desc   : 积分规则 adapter
 * </pre>
 */
public class RulesAdapter extends BaseQuickAdapter<PointRules, BaseViewHolder> {

    public RulesAdapter() {
        super(R.layout.item_point_rules);
    }

    /**
     * Progress counts finishes against the limit. For example, 2 finishes, a limit of 5 and 10
     * points each give a 2 of 5 bar and the text 已完成20分/上限50分.
     */
    @Override
    protected void convert(BaseViewHolder helper, PointRules item) {
        // 完成分数 = 完成次数*单次增加分数，上限分数 = 做任务次数上限*单次增加分数
        helper.setText(R.id.name, item.getPointsRulesTitle())
                .setText(R.id.description, item.getPointsRulesDesc())
                .setProgress(R.id.pb, item.getUserFinishTimes(), item.getPointsRulesUpperLimit())
                .setText(R.id.score, "已完成" + item.getUserFinishTimes() * item.getPointsRulesChangeAmount() + "分" + "/上限"
                        + item.getPointsRulesUpperLimit() * item.getPointsRulesChangeAmount() + "分");

        // Only an exact match counts as done. In that branch no click listener is added, so taps
        // on the state button reach the adapter only for unfinished rules.
        if (item.getPointsRulesUpperLimit() == item.getUserFinishTimes()) {
            helper.setText(R.id.state, "已完成").setTextColor(R.id.state, ContextCompat.getColor(mContext, R.color.color333333)).setBackgroundRes(R.id.state, R.drawable.bg_point_complete);
        } else {
            helper.setText(R.id.state, "去看看").setTextColor(R.id.state, ContextCompat.getColor(mContext, R.color.white)).setBackgroundRes(R.id.state, R.drawable.bg_point_uncomplete).addOnClickListener(R.id.state);
        }
    }
}
