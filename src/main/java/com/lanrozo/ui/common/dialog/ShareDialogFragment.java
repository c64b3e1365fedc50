package com.lanrozo.ui.common.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lanrozo.R;
import com.lanrozo.bean.other.ShareItem;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import unnamed.ClickUtils;
import unnamed.ClipboardUtils;
import unnamed.ImageSaveUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.RxLifecycleUtils;
import unnamed.ShareUtils;
import unnamed.ToastUtils;

/**
 * @describe 分享对话框
 */
public class ShareDialogFragment extends DialogFragment implements View.OnClickListener {

    private static final int REQUEST_SAVE = 1;
    private static final int REQUEST_SHARE = 2;

    private ShareItem item;
    private FragmentActivity activity;
    private RxPermissions rxPermissions;

    public static ShareDialogFragment getInstance() {
        return new ShareDialogFragment();
    }

    /**
     * 保存图片到手机相册
     */
    private void saveImage() {
        if (item != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                int permission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // A value of 0 is PackageManager.PERMISSION_GRANTED; any other result first shows
                // an explanation dialog and only then requests the permission.
                if (permission != 0) {
                    showDialog(getContext(), "存储权限");
                } else {
                    ImageSaveUtils.saveBitmap(activity,
                            "sample_share" + System.currentTimeMillis() + ".jpg",
                            item.getBitmap(),
                            activity);
                    dismiss();
                }

            } else {
                ImageSaveUtils.saveBitmap(activity,
                        "sample_share" + System.currentTimeMillis() + ".jpg",
                        item.getBitmap(),
                        activity);
                dismiss();
            }
        }
    }

    /**
     * 分享
     *
     * @param shareMedia 媒介
     */
    private void share(SHARE_MEDIA shareMedia) {
        if (item != null) {
            // When the app is not installed, only WeChat targets show a toast; other media fail
            // silently.
            if (!UMShareAPI.get(activity).isInstall(activity, shareMedia)) {
                if (SHARE_MEDIA.WEIXIN == shareMedia || SHARE_MEDIA.WEIXIN_CIRCLE == shareMedia) {
                    ToastUtils.show(activity, "您还未安装微信");
                }
            } else {
                // A bitmap takes priority; web link fields are used only when there is no bitmap.
                if (item.getBitmap() != null) {
                    ShareUtils.shareImage(activity, item.getBitmap(), shareMedia);
                } else {
                    ShareUtils.shareWeb(activity, item.getLink(), item.getTitle(), item.getDesc(), item.getImgUrl(), shareMedia);
                }
            }

        }
    }

    /**
     * Explains why the permission is needed before asking for it. The request subscription is
     * bound to this fragment's lifecycle.
     */
    private void showDialog(final Context context, String name) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("即将进行敏感权限授权");
        builder.setMessage(name + "权限作用：为了帮您实现分享照片、访问照片、保存照片等功能");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .compose(RxLifecycleUtils.bindLifecycle(ShareDialogFragment.this))
                        .subscribe(aBoolean -> {
                            if (aBoolean) {//同意权限
                                ImageSaveUtils.saveBitmap(activity,
                                        "sample_share" + System.currentTimeMillis() + ".jpg",
                                        item.getBitmap(),
                                        activity);
                                dismiss();
                            } else if ((ActivityCompat.shouldShowRequestPermissionRationale((Activity) getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                                System.out.println("1111111111111111");
                                Toast.makeText(requireContext(), "您未授权储存权限无法保存图片，请允许权限", Toast.LENGTH_SHORT).show();
                            } else {
                                //权限拒绝，提示用户开启权限
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setMessage(name + "需要您授权相册权限,请在系统设置中开启");
                                builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        Intent intent = new Intent();
                                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                        startActivity(intent);
                                    }
                                });
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                });
                                builder.show();
                                System.out.println("1111111111111111222");
                            }
                        });
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.show();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Assumes the host is a FragmentActivity. The field is cleared in onDetach, so it must not
        // be used after detach.
        activity = (FragmentActivity) context;
    }

    @Override
    public void onClick(View v) {
        // Debounces rapid taps on the same view.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_wx:
                // Share buttons dismiss immediately after the call whatever its result; save
                // dismisses itself only on success.
                share(SHARE_MEDIA.WEIXIN);
                dismiss();
                break;

            case R.id.tv_wx_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
                break;

            case R.id.tv_save:
                saveImage();
                break;

            case R.id.tv_cancel:
                dismiss();
                break;

            // No dismiss and no break: copying leaves the dialog open. Nothing is copied when
            // there is no item.
            case R.id.tv_copy:
                if (item != null) {
                    ClipboardUtils.copy(activity, item.getLink());
                }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_share_dialog, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created per view so the requester is tied to this fragment instance.
        rxPermissions = new RxPermissions(this);
        TextView tvSave = view.findViewById(R.id.tv_save);
        // Save is shown only for image shares, since saving needs a bitmap.
        tvSave.setVisibility(item != null && item.getBitmap() != null ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_wx).setOnClickListener(this);
        view.findViewById(R.id.tv_wx_circle).setOnClickListener(this);
        tvSave.setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_copy).setOnClickListener(this);
    }

    public void setShareItem(ShareItem item) {
        this.item = item;
    }

    /**
     * Does nothing without an item. Removes any previous add of this instance first so showing it
     * again does not fail on an already-added fragment. Exceptions are only printed.
     */
    public void show(@NonNull FragmentManager fragmentManager) {
        if (item != null) {
            try {
                fragmentManager.beginTransaction().remove(this).commit();
                super.show(fragmentManager, "share");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
