/*
 * Fetches member-plan content for the plan number and delivers it to the matching view callback,
 * adding each request's handle to mDisposables.
 */
package com.lanrozo.ui.user.activity;

import android.app.Activity;

import com.lanrozo.app.Api;
import com.lanrozo.bean.user.Member;
import com.lanrozo.bean.user.SuperMember;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

public class MemberDetailPresenter extends BasePresenterImpl implements MemberDetailContract.Presenter {

    private MemberDetailContract.View view;

    public MemberDetailPresenter(MemberDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void getData(int from, Activity activity) {
        // Only 0 and 1 issue a request; any other value returns without calling the view.
        if (from == 0) {
            //普通会员
            mDisposables.add(RetrofitFactory.getInstance()
                    .requestJava(Api.vip, null, Member.class, new NetWorkCallBack<Member>() {
                        @Override
                        public void success(Member member) {
                            view.getDataNormal(member);
                        }
                    }));
        } else if (from == 1) {
            //超级会员
            mDisposables.add(RetrofitFactory.getInstance()
                    .requestJava(Api.sVip, null, SuperMember.class, new NetWorkCallBack<SuperMember>() {
                        @Override
                        public void success(SuperMember member) {
                            view.getDataSuper(member);
                        }
                    }));
        }
    }
}
