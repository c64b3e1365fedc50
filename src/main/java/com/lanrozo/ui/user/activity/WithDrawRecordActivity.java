/*
 * Lists the user's bonus cash-out records from getWithdrawRecords, using the commission-order item
 * layout. onCreate sets up the list and pull-to-refresh, then calls load once; each pull calls
 * load again. Every response, success or failure, stops the refresh spinner. A success replaces
 * the whole list; a failure only shows the message.
 */
package com.lanrozo.ui.user.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.user.WithdrawRecord;
import com.lanrozo.databinding.ActivityWithDrawRecordBinding;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiClient;
import unnamed.ApiObserver;
import unnamed.PriceFormatter;
import unnamed.RxLifecycleUtils;
import unnamed.ToastUtils;

/** The bonus cash-outs: what each was, when, and how much; pulled down it reloads. */
public class WithDrawRecordActivity extends AppCompatActivity {

    private ActivityWithDrawRecordBinding binding;
    /**
     * Created with the activity, before onCreate. It shows remark, time and amount, the same
     * layout and ids that ProfitDetailAdapter uses.
     */
    private final BaseQuickAdapter<WithdrawRecord, BaseViewHolder> adapter =
            new BaseQuickAdapter<WithdrawRecord, BaseViewHolder>(R.layout.item_commission_order) {
                @Override
                protected void convert(BaseViewHolder helper, WithdrawRecord item) {
                    helper.setText(R.id.tv_title, item.getBonusRemark())
                            .setText(R.id.tv_time, item.getCreateTime())
                            .setText(R.id.tv_fee, PriceFormatter.format(item.getBonusAmount()));
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithDrawRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.topBar.setTitleText(getString(R.string.withdraw_record)).setNavigationOnClickListener(v -> finish());
        binding.rv.setAdapter(adapter);
        // Each pull starts a new request; the request is tied to this activity's lifecycle.
        binding.swipe.setOnRefreshListener(this::load);
        // The first load does not turn the spinner on, so stopping it in the callbacks has no
        // visible effect then.
        load();
    }

    private void load() {
        ApiClient.getInstance().getApi().getWithdrawRecords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(this))
                .subscribe(new ApiObserver<BaseEntity<List<WithdrawRecord>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<WithdrawRecord>> result) {
                        // The spinner is stopped before the list changes, on both outcomes.
                        binding.swipe.setRefreshing(false);
                        // Replaces all rows; BaseQuickAdapter treats a null list as empty.
                        adapter.setNewData(result.getResult());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        binding.swipe.setRefreshing(false);
                        ToastUtils.show(WithDrawRecordActivity.this, msg);
                    }
                });
    }
}
