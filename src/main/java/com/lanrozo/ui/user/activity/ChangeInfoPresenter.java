/*
 * Saves a user's nickname and, optionally, a new avatar image, and reports the result to a
 * ChangeInfoContract.View. When an image path is given, submit() chains three asynchronous steps:
 * it fetches an upload token from the server, uploads the file to Qiniu storage under a
 * timestamped key, and then posts that key with the nickname through updateInfo(). Without an
 * image it goes straight to updateInfo(). Each server request's Disposable is added to the
 * inherited mDisposables, but the Qiniu upload is not. A failure at any of the three steps ends in
 * submitFail().
 */
package com.lanrozo.ui.user.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.lanrozo.app.Api;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.user.QiniuTokenBean;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.HttpDialog;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class ChangeInfoPresenter extends BasePresenterImpl implements ChangeInfoContract.Presenter {

    /**
     * Every network and upload callback reports through this reference.
     */
    ChangeInfoContract.View view;

    public ChangeInfoPresenter(ChangeInfoContract.View view) {
        this.view = view;
    }

    @Override
    public void submit(String userId, String nickname, String imagePath, Activity activity) {
        // A picked image is uploaded first; its key then becomes the new avatar
        if (!TextUtils.isEmpty(imagePath)) {
            getUpToken(userId, nickname, imagePath, activity);
        } else {
            updateInfo(userId, "", nickname, activity);
        }
    }

    /**
     * user_id is always sent, and the avatar and nickname keys are added only when they are
     * non-empty. A call with an empty avatar and an empty nickname therefore sends only user_id.
     */
    private void updateInfo(String id, String avatar, String nickname, Activity activity) {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("user_id", id);
        if (!TextUtils.isEmpty(avatar)) {
            linkedHashMap.put("user_avatar", avatar);
        }
        if (!TextUtils.isEmpty(nickname))
            linkedHashMap.put("user_nickname", nickname);
        Disposable disposable = RetrofitFactory.getInstance().requestJava(Api.updateUserInfo, linkedHashMap, BaseBean.class, new NetWorkCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                ChangeInfoPresenter.this.view.submitSuccess();
            }

            @Override
            public void fail(BaseBean baseBean) {
                // The base callback's own failure handling runs before the view is told.
                super.fail(baseBean);
                ChangeInfoPresenter.this.view.submitFail(baseBean);
            }
        });
        mDisposables.add(disposable);
    }

    private void getUpToken(String id, String nickname, String imagePath, Activity activity) {
        Disposable disposable = RetrofitFactory.getInstance().requestJava(Api.upToken, null, QiniuTokenBean.class, new NetWorkCallBack<QiniuTokenBean>() {
            @Override
            public void success(QiniuTokenBean qiniuTokenBean) {
                // The timestamp names the stored object; for example, a value of 123456 gives the
                // key "user/user_avatar/123456.jpg".
                long imageName = System.currentTimeMillis();
                uploadImage(id, nickname, imagePath, "user/user_avatar/" + imageName + ".jpg", qiniuTokenBean.getUpToken(), activity);
            }

            @Override
            public void fail(BaseBean baseBean) {
                // A failed token request stops the chain here, so no upload is attempted.
                super.fail(baseBean);
                ChangeInfoPresenter.this.view.submitFail(baseBean);
            }
        });
        mDisposables.add(disposable);
    }

    private void uploadImage(final String id, final String nickname, String filePath, String key, String upToken, Activity activity) {
        // The dialog is built even when activity is null but is shown only for a non-null
        // activity, and dismissDialog() still runs later in both cases.
        final HttpDialog httpDialog = new HttpDialog(activity);
        if (activity != null) {
            httpDialog.showDialog("正在上传图片");
        }
        UploadManager uploadManager = new UploadManager();
        // The trailing null is the upload-options argument, so the library defaults apply.
        uploadManager.put(filePath, key, upToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Only a 200 status goes on to save the key as the avatar; on any other status,
                // submitFail() is called.
                if (info.statusCode == 200) {
                    Log.d("java", "Upload Success");
                    // The storage key itself, not a URL, is sent as user_avatar.
                    updateInfo(id, key, nickname, null);
                } else {
                    Log.d("java", "Upload Fail");
                    // The view receives null here, so a submitFail implementation must accept a
                    // null bean.
                    ChangeInfoPresenter.this.view.submitFail(null);
                }
                Log.d("java", key + ",\r\n " + info + ",\r\n " + response);
                // Runs after either branch, so the dialog closes on both success and failure.
                httpDialog.dismissDialog();
            }
        }, null);

    }
}
