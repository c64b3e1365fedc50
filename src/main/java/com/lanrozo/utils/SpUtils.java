package com.lanrozo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanrozo.bean.UserData;
import com.lanrozo.bean.user.UserBean;

import unnamed.UserPrefs;

/**
 * The older screens' small store (SharedPreferences "sp"): the signed-in user's id and login info,
 * flags, times and strings. With no id saved here, the user signed in through the current login
 * (UserPrefs) is the one.
 */
public class SpUtils {

    private static final String USER_ID = "user_id";
    private static final String LOGIN_INFO = "login_info";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("sp", Context.MODE_PRIVATE);
    }

    public static void saveUserId(Context context, String userId) {
        // apply writes in the background, but a read right after already sees the new value.
        sp(context).edit().putString(USER_ID, userId).apply();
    }

    /** The signed-in user's id, "" when nobody is signed in. */
    public static String getUserId(Context context) {
        String userId = sp(context).getString(USER_ID, "");
        // An empty id here falls back to the current login; with no user signed in there either,
        // the result is "".
        if (TextUtils.isEmpty(userId)) {
            UserData user = UserPrefs.INSTANCE.getUserInfo();
            userId = user == null ? "" : user.getUserId();
        }
        return userId;
    }

    public static void saveLoginInfo(Context context, UserBean userBean) {
        sp(context).edit().putString(LOGIN_INFO, new Gson().toJson(userBean)).apply();
    }

    /** What saveLoginInfo saved, null before that. */
    public static UserBean getLoginInfo(Context context) {
        // Gson returns null for a null string, so nothing saved gives null.
        return new Gson().fromJson(sp(context).getString(LOGIN_INFO, null), UserBean.class);
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static long getTime(Context context, String key) {
        // A missing key reads as 0.
        return sp(context).getLong(key, 0L);
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }
}
