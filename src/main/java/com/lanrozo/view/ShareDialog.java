/*
 * Shows a bottom sheet of share targets for one link and turns a tap into a share, a clipboard
 * copy or a close. The constructor stores the link data and builds the sheet at once, so setBitmap
 * and setShowClipBoard can follow right away, and show and dismiss only toggle it. Every tap
 * dismisses the sheet after its action. A set bitmap makes each share an image share instead of a
 * web link share.
 */
package com.lanrozo.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.lanrozo.R;
import unnamed.ShareUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialog implements View.OnClickListener {
    private Activity activity;

    private BottomSheetDialog dialog;
    private TextView tvShareCopyUrl;
    private String url;
    private Bitmap bitmap;
    private String title;
    private String des;
    private String image;

    public ShareDialog(Activity activity, String url, String title, String des, String image) {
        this.activity = activity;
        this.url = url;
        this.title = title;
        this.des = des;
        this.image = image;
        initView(activity);
    }

    /**
     * A non-null bitmap makes later shares send the image; null returns to sharing the web link.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The change is posted to the copy row's message queue; the row starts hidden, so the copy
     * option appears only after a call with true.
     */
    public void setShowClipBoard(final boolean showClipBoard) {
        tvShareCopyUrl.post(new Runnable() {
            @Override
            public void run() {
                if (showClipBoard) {
                    tvShareCopyUrl.setVisibility(View.VISIBLE);
                } else {
                    tvShareCopyUrl.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initView(Context context) {
        // Inflated without a parent; the BottomSheetDialog becomes its container through
        // setContentView below.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_share, null, false);
        TextView tvShareWx = (TextView) inflate.findViewById(R.id.tv_share_wx);
        TextView tvShareQq = (TextView) inflate.findViewById(R.id.tv_share_qq);
        TextView tvShareWxCircle = (TextView) inflate.findViewById(R.id.tv_share_wx_circle);
        TextView tvShareSina = (TextView) inflate.findViewById(R.id.tv_share_sina);
        tvShareCopyUrl = (TextView) inflate.findViewById(R.id.tv_share_copy_url);
        TextView tvDismiss = (TextView) inflate.findViewById(R.id.tv_dismiss);
        tvShareCopyUrl.setVisibility(View.GONE);
        tvShareWx.setOnClickListener(this);
        tvShareQq.setOnClickListener(this);
        tvShareWxCircle.setOnClickListener(this);
        tvShareSina.setOnClickListener(this);
        tvShareCopyUrl.setOnClickListener(this);
        tvDismiss.setOnClickListener(this);
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(inflate);
        // Skipped when the dialog has no window; otherwise the sheet container, found by the
        // design_bottom_sheet id, gets a transparent background.
        if (dialog.getWindow() != null)
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }

    public void dismiss() {
        // show and dismiss both check isShowing, so calling either twice does nothing the second
        // time.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    public void show() {
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }


    @Override
    public void onClick(View view) {
        // The dismiss row and any other id reach default and only close the sheet.
        switch (view.getId()) {
            case R.id.tv_share_wx:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_share_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_share_wx_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_share_sina:
                share(SHARE_MEDIA.SINA);
                break;
            case R.id.tv_share_copy_url:
                copyUrl();
                break;
            default:
                break;
        }
        dismiss();
    }

    private void share(SHARE_MEDIA platform) {
        // Without a bitmap, the url, title, description and image go to ShareUtils.shareWeb for
        // the platform; with one, only the bitmap goes to ShareUtils.shareImage.
        if (bitmap == null)
            ShareUtils.shareWeb(activity, url, title, des, image, platform);
        else
          ShareUtils.shareImage(activity,bitmap,platform);
    }

    private void copyUrl() {
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip text is the bracketed prefix, then the title, a colon, a space and the url; a
        // title Intro and a url u give the prefix followed by Intro: u.
        ClipData clipData = ClipData.newPlainText("Label", "【预知来】" + title + ": " + url);
        if (cmb != null) {
            cmb.setPrimaryClip(clipData);
        }
        // The toast appears even when no clipboard service was returned and nothing was copied.
        ToastUtils.show("链接已复制到剪切板");
    }

    protected UMShareListener listener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}
