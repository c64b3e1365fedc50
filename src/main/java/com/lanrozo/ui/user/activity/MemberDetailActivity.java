/*
 * Shows one of two membership plans, chosen by the "from" extra. It switches the image, the
 * visible section and the price label, then asks MemberDetailPresenter for that plan's content.
 * The presenter calls back getDataNormal or getDataSuper, which fill the album names and covers or
 * the description and cover. The confirm button opens RechargeActivity with an amount picked by
 * the same from value.
 */
package com.lanrozo.ui.user.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.user.Member;
import com.lanrozo.bean.user.SuperMember;
import com.lanrozo.utils.ActivityUtil;
import unnamed.ImageLoader;

public class MemberDetailActivity extends SimpleActivity implements MemberDetailContract.View {


    @BindView(R.id.view_adapter)
    Space space;
    @BindView(R.id.sure)
    TextView tvSure;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.ll_super)
    LinearLayout llSuper;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.cover1)
    ImageView cover1;
    @BindView(R.id.cover2)
    ImageView cover2;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.name2)
    TextView name2;
    private int from;//from==0:普通会员 from==1:超级会员
    private MemberDetailPresenter presenter;

    /**
     * @param from 0:普通会员 1:超级会员
     */
    public static void launch(int from, Activity activity) {
        // Stores from under "from", the key initEventAndData reads back.
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        ActivityUtil.startActivity(activity, MemberDetailActivity.class, bundle);
    }

    @Override
    protected void initStatusBar() {
        // Makes the status bar transparent and hands the view_adapter Space to ImmersionBar, which
        // sizes it to the status bar so the content below starts clear of it.
        ImmersionBar.with(mContext)
                .statusBarAlpha(0f)
                .statusBarView(space)
                .init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_member_detail;
    }

    @Override
    protected void initEventAndData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras no view is changed and no data is requested.
        if (bundle != null) {
            from = bundle.getInt("from");
            // Any value other than 0, not only 1, selects the second layout here.
            if (from == 0) {
                img.setImageResource(R.mipmap.icon_member_detail1);
                llNormal.setVisibility(View.VISIBLE);
                llSuper.setVisibility(View.GONE);
                tvSure.setText("1998元/年");
            } else {
                img.setImageResource(R.mipmap.icon_member_detail2);
                llNormal.setVisibility(View.GONE);
                llSuper.setVisibility(View.VISIBLE);
                tvSure.setText("4998元/年");
            }
            presenter = new MemberDetailPresenter(this);
            // The presenter picks the endpoint and the callback from the same from value.
            presenter.getData(from, this);
        }
    }

    @OnClick({R.id.iv_back, R.id.sure})
    public void onClick(android.view.View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressedSupport();
        } else if (view.getId() == R.id.sure) {
            // Unlike the layout choice, only 0 and 1 start a recharge; any other value makes the
            // button do nothing.
            if (from == 0) {
                RechargeActivity.launch("199800", "会员充值", 1, this);
            } else if (from == 1) {
                RechargeActivity.launch("499800", "会员充值", 1, this);
            }
        }

    }

    @Override
    public void getDataNormal(Member member) {
        // The first two albums of the response fill the two name and cover slots, in order.
        name1.setText(member.getAlbumList().get(0).getAlbum_name());
        name2.setText(member.getAlbumList().get(1).getAlbum_name());
        ImageLoader.load(this, member.getAlbumList().get(0).getImg_minus(), cover1, R.mipmap.icon_default_banner, R.mipmap.icon_default_banner);
        ImageLoader.load(this, member.getAlbumList().get(1).getImg_minus(), cover2, R.mipmap.icon_default_banner, R.mipmap.icon_default_banner);
    }

    @Override
    public void getDataSuper(SuperMember member) {
        description.setText(member.getText());
        ImageLoader.load(this, member.getImg(), cover, R.mipmap.icon_default_banner, R.mipmap.icon_default_banner);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.clear();
    }
}
