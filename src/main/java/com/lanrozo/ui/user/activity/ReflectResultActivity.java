/*
 * Shows one points cash-out record passed in the launch bundle. launchC stores the record under
 * "record" and starts the screen. initEventAndData reads the record back and fills in the bank
 * name, card number, points, formatted creation time and status.
 */
package com.lanrozo.ui.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.user.IntegralBean;
import com.lanrozo.utils.ActivityUtil;

import java.util.Date;

import unnamed.LiveColumnLauncher;

/** One cash-out of points: the bank card, the points, when it was asked for and where it stands. */
public class ReflectResultActivity extends SimpleActivity {

    public static void launchC(Context context, IntegralBean.PointsListBean record) {
        Bundle bundle = new Bundle();
        // The key "record" must match the one read in initEventAndData.
        bundle.putSerializable("record", record);
        ActivityUtil.startActivity(context, ReflectResultActivity.class, bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_reflect_result;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(findViewById(R.id.tool_bar), "");
        ((TextView) findViewById(R.id.tv_title)).setText("兑现详情");
        IntegralBean.PointsListBean record = (IntegralBean.PointsListBean) getIntent().getSerializableExtra("record");
        // Without a record, the title is set but every detail field keeps its layout default.
        if (record == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_bank_name)).setText(record.getBank_name());
        ((TextView) findViewById(R.id.tv_bank_id)).setText(record.getCard_no());
        ((TextView) findViewById(R.id.tv_points)).setText(record.getPoints() + "积分");
        ((TextView) findViewById(R.id.tv_time)).setText(LiveColumnLauncher.formatDate(new Date(record.getCreate_time())));
        ((TextView) findViewById(R.id.tv_status)).setText(record.getStatus());
    }
}
