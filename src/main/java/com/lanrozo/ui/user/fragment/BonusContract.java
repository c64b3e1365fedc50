/*
 * Links a bonus request for a given month string to a view that receives one Bonus or a failure
 * type and message.
 */
package com.lanrozo.ui.user.fragment;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.user.Bonus;

public class BonusContract {
    public interface BonusPresenter {
        void fetchBonus(Fragment fragment, String month);
    }

    public interface BonusView {

        void getSuccess(Bonus data);

        void getFailure(int type, String message);
    }
}
