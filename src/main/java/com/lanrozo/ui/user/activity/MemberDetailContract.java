/*
 * Defines a plan-number request and separate view callbacks for the normal and super member
 * responses.
 */
package com.lanrozo.ui.user.activity;

import android.app.Activity;

import com.lanrozo.bean.user.Member;
import com.lanrozo.bean.user.SuperMember;

public interface MemberDetailContract {
    interface Presenter {
        void getData(int from, Activity activity);
    }

    interface View {
        void getDataNormal(Member member);

        void getDataSuper(SuperMember member);
    }
}
