/*
 * signSuccess and signFail answer a sign-in; getSuccess and getFailure answer loading the record.
 */
package unnamed;

import com.lanrozo.bean.user.SignData;

/** 签到: the sign-in screen's callbacks. */
public interface SignContract {

    interface View {
        void signSuccess();

        void signFail();

        void getSuccess(SignData data);

        void getFailure(int code, String msg);
    }
}
