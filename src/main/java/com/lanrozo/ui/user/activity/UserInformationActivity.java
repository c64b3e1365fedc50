/*
 * Shows a user's profile header and a menu of related screens. launch stores the id, nickname,
 * avatar and phone in the intent. init fills the header from those extras and loads the avatar as
 * a circle, falling back to the default avatar. onClick routes each menu tap to a screen, passing
 * the user id read from the intent.
 */
package com.lanrozo.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.widget.TopBar;

import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.ImageUrls;

public class UserInformationActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    public TopBar topBar;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;

    public static void launch(Context context, String userId, String userNickname, String userAvatar,
                              String userTel) {
        Intent i = new Intent(context, UserInformationActivity.class);
        i.putExtra("userId", userId);
        i.putExtra("userNickname", userNickname);
        i.putExtra("userAvatar", userAvatar);
        i.putExtra("userTel", userTel);
        context.startActivity(i);
    }

    @Override
    public void init() {
        topBar.setTitleText(getString(R.string.person_info))
                .setNavigationOnClickListener(v -> finish());
        tvName.setText(getIntent().getStringExtra("userNickname"));
        tvPhone.setText(getIntent().getStringExtra("userTel"));
        // The placeholder shows while loading and the error image when loading fails; both use the
        // default avatar.
        new ImageLoader().load(this,
                ImageUrls.resolve(getIntent().getStringExtra("userAvatar")), new ImageOptions.Builder()
                        .placeholder(R.mipmap.icon_default_avatar)
                        .error(R.mipmap.icon_default_avatar)
                        .circle()
                        .build())
                .into(ivHead);
    }

    /**
     * This id list must match the cases below and the listeners attached in the binding class.
     */
    @OnClick({R.id.tv_order_live, R.id.tv_order_book, R.id.tv_order_card, R.id.tv_user_history,
            R.id.tv_consumption_statistics, R.id.tv_test_lecture, R.id.tv_test_history})
    public void onClick(View view) {
        String userId = getIntent().getStringExtra("userId");
        // There is no default branch, so ids outside these cases do nothing.
        switch (view.getId()) {
            case R.id.tv_consumption_statistics:
                ConsumptionStatisticsActivity.launch(this, userId);
                break;
            case R.id.tv_order_book:
                // The four OrderTypesActivity cases differ only in the integer type they pass.
                OrderTypesActivity.launch(this, userId, 2);
                break;
            case R.id.tv_order_card:
                OrderTypesActivity.launch(this, userId, 1);
                break;
            case R.id.tv_order_live:
                OrderTypesActivity.launch(this, userId, 4);
                break;
            case R.id.tv_test_history:
                TestHistoryActivity.launch(this, userId);
                break;
            case R.id.tv_test_lecture:
                OrderTypesActivity.launch(this, userId, 11);
                break;
            case R.id.tv_user_history:
                UserHistoryActivity.launch(this, userId);
                break;
        }
    }

    @Override
    public int layout() {
        return R.layout.activity_user_information;
    }
}
