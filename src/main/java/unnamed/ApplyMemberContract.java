package unnamed;

import com.lanrozo.bean.UserData;

/** 大年卡: the membership screen's callbacks with the current user's data. */
public interface ApplyMemberContract {

    /**
     * The presenter calls both methods on the main thread.
     */
    interface View {
        void getUserDataSuccess(UserData info);

        void getUserDataFailure(String msg);
    }
}
