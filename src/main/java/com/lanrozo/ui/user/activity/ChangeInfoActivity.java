/*
 * Lets the logged-in user change their nickname and avatar and submit both. initEventAndData fills
 * the phone, nickname and avatar from stored login info. Tapping the info row asks for camera and
 * storage permission, then a bottom sheet offers camera capture or gallery through TakePhoto.
 * takeSuccess stores the chosen image path and shows it. Save sends the user id, trimmed nickname
 * and that path to ChangeInfoPresenter. TakePhoto relies on this activity forwarding onCreate,
 * onSaveInstanceState, onActivityResult and permission results to it, and its permission checks
 * pass through invoke.
 */
package com.lanrozo.ui.user.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.NonNull;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.hjq.toast.ToastUtils;
import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.user.UserBean;
import unnamed.ImageLoader;
import com.lanrozo.utils.SpUtils;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class ChangeInfoActivity extends SimpleActivity implements ChangeInfoContract.View, InvokeListener, TakePhoto.TakeResultListener {
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.rl_info)
    RelativeLayout rl_info;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.rl_type)
    LinearLayout rl_type;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private ChangeInfoPresenter presenter;

    /**
     * Created lazily by getTakePhoto, so the lifecycle overrides can use it before
     * initEventAndData runs.
     */
    private TakePhoto takePhoto;
    /**
     * Set by invoke only when a permission check must wait. onRequestPermissionsResult later hands
     * it to PermissionManager.
     */
    private InvokeParam invokeParam;
    /**
     * Stays empty until a photo is taken or picked, so save sends an empty path when only the
     * nickname changed.
     */
    private String uploadPhotoPath="";
    /**
     * Created on the first tap of the info row. It holds every permission subscription until
     * onDestroy.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected int getLayout() {
        return R.layout.activity_change_info;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(tool_bar,"");
        tv_right.setText("完成");

        UserBean bean = (UserBean) SpUtils.getLoginInfo(this);
        if(bean == null){
            ToastUtils.show("个人信息出错，请退出重新登陆！");
            // The early return leaves presenter null; save and onDestroy check for it.
            return;
        }
        tv_mobile.setText(bean.getUser_tel());
        et_name.setText(bean.getUser_nickname() == null ? "" : bean.getUser_nickname());
        ImageLoader.loadAvatar(this,bean.getUser_avatar(),iv_avatar,R.mipmap.default_avatar_red);
        presenter = new ChangeInfoPresenter(this);
    }

    @OnClick(R.id.rl_info)
    public void rl_info(View v){
        if(compositeDisposable == null){
            compositeDisposable = new CompositeDisposable();
        }
        // requestEachCombined emits one Permission for both permissions together. It is granted
        // only when both are granted, and it sets shouldShowRequestPermissionRationale when at
        // least one was denied without "never ask again".
        Disposable disposable = new RxPermissions(this)
                .requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            showBottomSheetDialog();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Log.d("java", "用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框");
                        } else {
                            ToastUtils.show("您已经拒绝了拍照和访问本地相册的权限，请到软件权限管理中选择允许相关权限");
                        }
                    }
                });
        // Each tap adds another subscription, and none is removed before onDestroy.
        compositeDisposable.add(disposable);
    }

    private void showBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_upload_img, null);
        bottomSheetDialog.setContentView(dialogView);
        if (bottomSheetDialog.getWindow() != null) {
            // Makes the sheet container's background transparent, so only the inflated layout's
            // own background shows.
            bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
        setBottomSheetView(bottomSheetDialog, dialogView);
        bottomSheetDialog.show();
    }

    private void setBottomSheetView(final BottomSheetDialog dialog, View view) {
        View.OnClickListener listener = null;

        listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture file sits in the external storage root and is named with the current
                // time in milliseconds, giving a path ending in "/<millis>.jpg". Its parent is
                // created first in case it does not exist.
                String path = Environment.getExternalStorageDirectory()
                        + File.separator + System.currentTimeMillis() + ".jpg";
                // 以当前时间命名的图片路径
                File file = new File(path);
                // 给定义的路径创建文件夹
                if (!file.getParentFile().exists()) {
                    // 创建多层目录
                    file.getParentFile().mkdirs();
                }
                // The file URI is kept in imageUri and passed to TakePhoto, which writes the
                // camera output there and reports through takeSuccess.
                imageUri = Uri.fromFile(file);
                getTakePhoto().onPickFromCapture(imageUri);
                dialog.dismiss();
            }
        };
        view.findViewById(R.id.tv_item1).setOnClickListener(listener);

        listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery picking needs no target file. The result still arrives in takeSuccess.
                getTakePhoto().onPickFromGallery();
                dialog.dismiss();
            }
        };
        view.findViewById(R.id.tv_item2).setOnClickListener(listener);

        listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
    }

    @OnClick(R.id.tv_right)
    public void save(View v){
        if(presenter == null){
            ToastUtils.show("个人信息出错，请退出重新登陆！");
            return;
        }
        // Trimming first means a nickname of only spaces counts as empty and is rejected.
        String name = et_name.getText().toString().trim();
        if(!TextUtils.isEmpty(name)){
            // The user id is read again from SpUtils, not taken from the bean loaded in
            // initEventAndData.
            presenter.submit(SpUtils.getUserId(this),name,uploadPhotoPath,this);
        }else{
            ToastUtils.show("请输入昵称");
        }


    }

    @Override
    public void submitSuccess() {
        ToastUtils.show("修改成功");
        if(et_name != null){
            // After a successful save the name field stops taking focus, so the nickname cannot be
            // edited again on this screen.
            et_name.setFocusable(false);
        }
    }

    @Override
    public void submitFail(BaseBean t) {
        ToastUtils.show("修改失败");
    }

    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto is created and restores its state before super.onCreate, so it exists before
        // anything the base class runs during creation.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results reach TakePhoto only through this forward. Without it,
        // takeSuccess would never be called.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result type and the stored invokeParam let PermissionManager either resume the
        // TakePhoto call that invoke held back or report the refusal.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
       if (takePhoto == null){
           // The TakePhotoInvocationHandler proxy sends each TakePhoto call through invoke first,
           // so permissions are checked before capture or gallery starts.
           takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
       }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the local path is stored here. It is sent when save passes it to the presenter.
        uploadPhotoPath = result.getImage().getPath();
        ImageLoader.loadAvatar(this,uploadPhotoPath,iv_avatar,R.mipmap.course_default_avatar);
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is pending. The param is kept so the call can resume
        // when onRequestPermissionsResult arrives.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onDestroy() {
        // presenter stays null when the login info could not be read
        if(presenter != null){
            presenter.clear();
        }
        super.onDestroy();
        if(compositeDisposable != null){
            compositeDisposable.clear();
            // clear() disposes the current subscriptions, then dispose() makes the container
            // dispose anything added to it later.
            compositeDisposable.dispose();
        }
    }
}
