/*
 * Shows a full-screen notice built from a NoticeBean passed in the intent: its image, plus a
 * recharge button only for active_type 2. Tapping the image routes by active_type: 0 opens
 * AdContentActivity, 1 and 2 open album details, and 3 opens recommendations, or login when no
 * user id is stored. The close icon and a touch outside both finish the screen. With a null bean
 * nothing is drawn and every click is ignored.
 */
package com.lanrozo.ui.learn.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.user.NoticeBean;
import com.lanrozo.ui.account.LoginActivity;
import com.lanrozo.ui.user.activity.AccountBalanceActivity;
import com.lanrozo.ui.user.activity.RecommendActivity;
import com.lanrozo.utils.ActivityUtil;
import unnamed.ImageLoader;
import com.lanrozo.utils.SpUtils;

public class NoticeDialogActivity extends SimpleActivity {
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    private NoticeBean noticeBean;

    /**
     * The bean is serialized into the bundle under "notice_bean", the key initEventAndData reads
     * back.
     */
    public static void launchC(Context context, NoticeBean noticeBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("notice_bean", noticeBean);
        ActivityUtil.startActivity(context, NoticeDialogActivity.class, bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_notice_dialog;
    }

    @Override
    protected void initStatusBar() {
        // Transparent status bar with fitsSystemWindows, so the content is laid out below it.
        ImmersionBar.with(mContext)
                .statusBarColor(R.color.white)
                .statusBarAlpha(0.0f)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initEventAndData() {
        // Precondition: the activity is started with extras, as launchC does; a null getExtras()
        // would throw here.
        noticeBean = (NoticeBean) getIntent().getExtras().getSerializable("notice_bean");
        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A touch outside the window's bounds finishes the activity.
        setFinishOnTouchOutside(true);
        initView();
    }

    private void initView() {
        if (noticeBean != null) {
            // The same default image serves as both placeholder and error image.
            ImageLoader.load(this, noticeBean.getActive_img(), ivNotice, R.mipmap.icon_default_playing_bg,
                    R.mipmap.icon_default_playing_bg);
            switch (noticeBean.getActive_type()) {
                case 2:
                    tvRecharge.setVisibility(View.VISIBLE);
                    break;
                default:
                    tvRecharge.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_recharge, R.id.iv_notice})
    public void onViewClicked(View view) {
        if (noticeBean != null) {
            switch (view.getId()) {
                case R.id.iv_close:
                    finish();
                    break;
                case R.id.tv_recharge:
                    // Recharging needs a stored user id; without one a toast is shown and nothing
                    // is opened.
                    if (TextUtils.isEmpty(SpUtils.getUserId(this))) {
                        ToastUtils.show("请先登录");
                        return;
                    }
                    startActivity(new Intent(this, AccountBalanceActivity.class));
                    break;
                case R.id.iv_notice:
                    switch (noticeBean.getActive_type()) {
                        case 0:
                            // Type 0 passes the object name and id, with empty strings and false
                            // for the remaining arguments.
                            AdContentActivity.launchC(this, noticeBean.getObj_name(),
                                    "", noticeBean.getObj_id(), false, "", "");
                            break;
                        case 1:
                        case 2:
                            DetailsActivity.launch(this, noticeBean.getObj_id());
                            break;
                        case 3:
                            // Type 3 sends users without a stored user id to login instead of
                            // recommendations.
                            if (TextUtils.isEmpty(SpUtils.getUserId(this))) {
                                LoginActivity.launch(this);
                            } else {
                                RecommendActivity.launch(this);
                            }
                            break;
                        // Unknown active types do nothing on tap.
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
