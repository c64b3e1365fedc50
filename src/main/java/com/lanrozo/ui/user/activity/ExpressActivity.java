/*
 * Looks up the trace of one parcel. The parcel number arrives as expressNo; init binds the layout,
 * fills in the header, and asks ExpressTracePresenterImpl for the trace using the number and the
 * signed-in user's phone. Pull-to-refresh repeats the same request, and both replies stop the
 * refresh spinner.
 */
package com.lanrozo.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.other.KD;
import com.lanrozo.databinding.ActivityExpressBinding;
import com.lanrozo.ui.user.adapter.ExpressAdapter;

import unnamed.ToastUtils;
import unnamed.UserPrefs;

/**
 * The delivery steps of one parcel of a book order, newest as the server lists them. The lookup
 * needs the last four digits of a phone number; the signed-in user's is used.
 */
public class ExpressActivity extends BaseActivity implements ExpressTraceContract.ExpressTraceView {

    private ActivityExpressBinding binding;
    private ExpressTracePresenterImpl presenter;
    private ExpressAdapter adapter;

    public static void launch(Context context, String expressNo) {
        context.startActivity(new Intent(context, ExpressActivity.class).putExtra("expressNo", expressNo));
    }

    @Override
    public int layout() {
        return R.layout.activity_express;
    }

    @Override
    public void init() {
        // The layout from layout() is already on screen, so the binding is attached to the content
        // frame's first child rather than inflating a second copy.
        binding = ActivityExpressBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.topBar.setTitleText("物流信息")
                .setNavigationOnClickListener(v -> finish());
        String expressNo = getIntent().getStringExtra("expressNo");
        binding.code.setText(expressNo);
        // The lookup is made with the SF Express carrier type only.
        binding.name.setText("顺丰快递");
        adapter = new ExpressAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        presenter = new ExpressTracePresenterImpl(this);
        // The phone number is read once here, so every refresh sends that same value.
        String tel = UserPrefs.INSTANCE.getUserInfo().getUserTel();
        binding.swipe.setOnRefreshListener(() -> presenter.loadExpressTrace(this, expressNo, tel));
        presenter.loadExpressTrace(this, expressNo, tel);
    }

    @Override
    public void getSuccess(KD.Trace trace) {
        binding.swipe.setRefreshing(false);
        // A null trace clears the list; otherwise the trace's entries replace whatever was shown
        // before.
        adapter.setNewData(trace == null ? null : trace.getList());
    }

    @Override
    public void getFailure(String message) {
        // The spinner stops on failure too, so the user can pull again to retry.
        binding.swipe.setRefreshing(false);
        ToastUtils.show(this, message);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
