/*
 * Runs the login requests for a LoginContract.View. Captcha requests and logins go through
 * RetrofitFactory, each disposable is kept in mDisposables, and outcomes pass straight to the
 * view's callbacks. Phone login, WeChat and QQ all end in login, which fills in only the
 * identifier of its own method and leaves the others empty. Third-party login first asks Umeng for
 * the platform profile: WeChat data goes to wxLogin directly, while QQ needs one more OkHttp call
 * to graph.qq.com to get the unionid before qqLogin.
 */
package com.lanrozo.ui.account;

import android.app.Activity;
import android.util.Log;

import com.lanrozo.app.Api;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.user.Login;
import com.lanrozo.bean.user.QQLogin;
import com.lanrozo.bean.user.UserBean;
import com.lanrozo.bean.user.WXLogin;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登录实现页面
 */

public class LoginPresenter extends BasePresenterImpl implements LoginContract.Presenter {

    LoginContract.View view;

    public LoginPresenter(LoginContract.View view) {
        this.view = view;
    }

    @Override
    public void getCaptcha(String tel, Activity activity) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("tel", tel);
        map.put("type", "login");
        // The subscription is kept in mDisposables from BasePresenterImpl; the activity calls
        // clear() in onDestroy.
        mDisposables.add(RetrofitFactory.getInstance().requestJava(Api.captcha, map, BaseBean.class, new NetWorkCallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                view.getCaptchaSuccess(data);
            }

            @Override
            public void fail(BaseBean data) {
                super.fail(data);
                view.getCaptchaFail(data);
            }
        }));
    }

    /**
     * All four keys are always posted, and the unused ones get empty strings. For example, a QQ
     * login sends user_qq with the id and empty user_tel, captcha and user_wx. loginBean is only
     * handed back on failure.
     */
    public void login(final String userTel, final String captcha, final String userQq, final String userWx, final Login loginBean, Activity activity) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("user_tel", userTel);
        map.put("captcha", captcha);
        map.put("user_qq", userQq);
        map.put("user_wx", userWx);
        mDisposables.add(RetrofitFactory.getInstance().requestJava(Api.login, map, UserBean.class, new NetWorkCallBack<UserBean>() {
            @Override
            public void success(UserBean data) {
                view.loginSuccess(data);
            }

            @Override
            public void fail(BaseBean data) {
                super.fail(data);
                view.loginFail(data, loginBean);
            }
        }));
    }

    @Override
    public void userPswdLogin(String account, String password, Activity activity) {
        // The password argument is the captcha from the screen's code field; no QQ or WeChat id
        // and no login bean are passed.
        login(account, password, "", "", null, activity);
    }

    @Override
    public void umLogin(final Activity activity, final SHARE_MEDIA share_media) {
        UMShareAPI.get(activity).getPlatformInfo(activity, share_media, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA platform) {
                Log.e("java", "onStart: ");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Logs only the returned keys, not their values.
                for (String key : data.keySet()) {
                    Log.d("java", "onComplete: " + key);
                }
                // Branches on the platform requested by the caller, not on the platform argument
                // of the callback.
                if (SHARE_MEDIA.WEIXIN == share_media) {
                    WXLogin wxLogin = new WXLogin();
                    // Umeng's "uid" for WeChat is stored as the unionid that login later sends as
                    // user_wx.
                    wxLogin.unionid = data.get("uid");
                    wxLogin.nickname = data.get("name");
                    wxLogin.img_url = data.get("iconurl");
                    wxLogin(wxLogin);
                } else if (SHARE_MEDIA.QQ == share_media) {
                    //QQ登录时请求https://graph.qq.com/oauth2.0/me?access_token=YOUR_ACCESS_TOKEN&unionid=1获取unionid
                    getQQUnionid(data.get("accessToken"), data.get("unionid"), data.get("name"), data.get("iconurl"));
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    @Override
    public void getQQUnionid(String access_token, String unionid, final String nickname, final String headimg) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url("https://graph.qq.com/oauth2.0/me?access_token=" + access_token + "&unionid=1")
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the callback on an OkHttp background thread, so qqLogin and the request it
        // starts are issued from there.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                // A failed status or a body shorter than 13 characters is dropped without telling
                // the view; 13 is the 10 leading plus 3 trailing characters cut below. The cut
                // keeps index 10 up to length minus 3, so a 60-character body keeps indexes 10 to
                // 56, which is 47 characters.
                if (!response.isSuccessful() || result.length() < 13) {
                    return;
                }
                // 去掉 JSONP 包裹，只保留 JSON 部分
                result = result.substring(10, result.length() - 3);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    QQLogin qqLogin = new QQLogin();
                    // getString throws JSONException if "unionid" is absent; that is caught below,
                    // and no QQ login is attempted.
                    qqLogin.qqid = jsonObject.getString("unionid");
                    qqLogin.nickname = nickname;
                    qqLogin.img_url = headimg;
                    qqLogin(qqLogin);
                    Log.d("java", "onResponse: " + qqLogin.qqid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void wxLogin(WXLogin wxLogin) {
        // The WeChat unionid goes in user_wx, and no activity is passed.
        login("", "", "", wxLogin.unionid, wxLogin, null);
    }

    @Override
    public void qqLogin(QQLogin qqLogin) {
        // The QQ unionid goes in user_qq, with the bean kept so loginFail can pass it on.
        login("", "", qqLogin.qqid, "", qqLogin, null);
    }

}
