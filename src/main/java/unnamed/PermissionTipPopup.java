/*
 * Maps the camera and external-storage-read permissions to fixed Chinese text and shows that text
 * in a full-width popup just below the status bar. Each of the three static lookups returns null
 * for any other permission, so callers should check the result before using it. One popup is kept
 * in a public field: showTipPopup builds a new window on every call and stores it, and
 * dismissPopup closes and clears it.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.lanrozo.R;

public class PermissionTipPopup {
    public PopupWindow popupWindow;

    public PermissionTipPopup() {
    }


    /**
     * A null permission makes the string switch throw NullPointerException rather than fall
     * through to the null return.
     */
    public static String getPermissionFeatureDesc( String permission) {
        switch (permission) {
        case Manifest.permission.CAMERA:
            return "实现您扫码、拍照、录视频等功能。";
        case Manifest.permission.READ_EXTERNAL_STORAGE:
            return "为了帮您实现分享照片、访问照片、保存照片等功能";
        default:
            break;
    }
        return null;
    }


    public static  String getPermissionUsageTitle( String permission) {

    switch (permission) {
        case Manifest.permission.CAMERA:
            return "相机权限使用说明: ";
        case Manifest.permission.READ_EXTERNAL_STORAGE:
            return "存储权限使用说明: ";
        default:
            break;
    }
    return null;
}

    public static  String getPermissionDeniedTip( String permission) {

    switch (permission) {
        case Manifest.permission.CAMERA:
            return "您未开启相机服务，请在系统设置中开启 ";
        case Manifest.permission.READ_EXTERNAL_STORAGE:
            return "需要您授权相册权限,请在系统设置中开启";
        default:
            break;
    }
    return null;
}
    /**
     * If the window exists but is no longer showing, the field is left set and keeps its old
     * reference.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

        /**
         * Calling this twice without dismissing overwrites the field, so a later dismissPopup
         * closes only the newest window.
         */
        public void showTipPopup(View mSourceView ,@NonNull Context context ,String title,String content ){
            View view =
                    LayoutInflater.from(context).inflate(R.layout.snack_bar_layout,null);
            TextView titleTv = view.findViewById(R.id.snacl_bar_title);
            titleTv.setText(title);
            TextView contentTv = view.findViewById(R.id.snacl_bar_tip);
            contentTv.setText(content);
            popupWindow = new PopupWindow(view , ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //点击其他部分可以让popupwindow移除
            popupWindow.setFocusable(true);
            //设置背景，让点击外部区域让popupwindow移除
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            //设置位置
            popupWindow.showAtLocation(mSourceView,   Gravity.TOP , 0 ,
                    StatusBarKt.getStatusBarHeight(FeedbackAPI.activity));
        }

    /**
     * Plain alias of showTipPopup, adding no behaviour.
     */
    public void show(View sourceView, @NonNull Context context, String title, String content) {
        showTipPopup(sourceView, context, title, content);
    }

    public void dismiss() {
        dismissPopup();
    }

}
