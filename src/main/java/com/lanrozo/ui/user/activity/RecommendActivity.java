/*
 * Shows a referral poster made of a remote background image, the stored user's avatar and
 * nickname, and a QR code that encodes the register link with the user id. Once Glide delivers the
 * background, a delayed snapshot of the root layout is kept in the bitmap field. The share button
 * passes that bitmap to a ShareDialog. A long press on the root offers to save it to the gallery
 * once the storage permission is granted. That permission subscription sits in a lazily created
 * CompositeDisposable, which onDestroy clears along with the drawing cache and the bitmap.
 */
package com.lanrozo.ui.user.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.lanrozo.R;
import com.lanrozo.app.Api;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.user.UserBean;
import com.lanrozo.utils.ActivityUtil;
import unnamed.DensityUtil;
import unnamed.ImageSaveUtils;
import unnamed.ImageLoader;
import com.lanrozo.utils.SpUtils;
import com.lanrozo.view.ShareDialog;
import com.lanrozo.widget.ConfirmDialog;
import com.umeng.socialize.UMShareAPI;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class RecommendActivity extends SimpleActivity implements View.OnLongClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Snapshot of rlRoot taken after the poster image loads; it stays null until then, so sharing
     * or saving earlier passes null.
     */
    private Bitmap bitmap;
    /**
     * Created on the first confirmed save and disposed in onDestroy.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Replaced on each long press; the confirm handler dismisses whichever instance is current.
     */
    private ConfirmDialog confirmDialog;

    public static void launch(Context context) {
        ActivityUtil.startActivity(context, RecommendActivity.class);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolBar, "");
        tvTitle.setText("推广二维码");
        tvRight.setText("分享");
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.app_red));
        // The current time is appended as a query parameter, so each open requests a distinct URL
        // rather than a cached copy.
        String s = "http://c.app.example/user/recommend/recommend.jpg?time="+System.currentTimeMillis();
        // Loading, the user details and the long-press listener are all skipped when Glide cannot
        // use this context.
        if (ImageLoader.isValidContextForGlide(this)) {
            Glide.with(mContext)
                    .load(s)
                    .placeholder(R.mipmap.bg_defult_share)
                    .error(R.mipmap.bg_defult_share)
                    .into(new DrawableImageViewTarget(ivPic) {
                        @Override
                        public void onResourceReady(android.graphics.drawable.Drawable resource,
                                com.bumptech.glide.request.transition.Transition<? super android.graphics.drawable.Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            // Snapshot the poster once the image has been laid out
                            rlRoot.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // postDelayed runs this on the UI thread; each call overwrites
                                    // any earlier snapshot.
                                    bitmap = viewToBitmap(rlRoot);
                                }
                            }, 500);

                        }
                    });
            UserBean userBean = (UserBean) SpUtils.getLoginInfo(mContext);
            // Avatar, nickname and QR code are filled only for a stored user with a non-empty id;
            // otherwise those views keep their layout defaults.
            if (userBean != null && !TextUtils.isEmpty(userBean.getUser_id())) {
                ImageLoader.loadAvatar(this, userBean.getUser_avatar(), ivAvatar, R.mipmap.course_default_avatar);
                tvUsername.setText(userBean.getUser_nickname());
                // This local bitmap is only the QR image; the field of the same name keeps the
                // poster snapshot.
                Bitmap bitmap = createQRCode(Api.registerWeb + "?user_id=" + userBean.getUser_id());
                ivQrCode.setImageBitmap(bitmap);
            }
            rlRoot.setOnLongClickListener(this);
        }

    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // Sharing needs only a non-null user; the link is built from its id as stored.
        UserBean userBean = (UserBean) SpUtils.getLoginInfo(this);
        if (userBean != null) {
            ShareDialog shareDialog = new ShareDialog(mContext, Api.registerWeb + "?user_id=" + userBean.getUser_id(),
                    "推广分享", "", "");
            shareDialog.setShowClipBoard(true);
            // Passes the current snapshot, which is still null if the image has not finished
            // loading.
            shareDialog.setBitmap(bitmap);
            shareDialog.show();
        }
    }

    /**
     * Encodes content as a square QR code 200 dp on each side, converted to pixels for the screen
     * density. Returns null when ZXing rejects the content or size.
     */
    private Bitmap createQRCode(String content) {
        MultiFormatWriter format = new MultiFormatWriter();
        Bitmap bitmap = null;
        try {
            Map<EncodeHintType, Number> hints = new HashMap<>();
            // A margin of 0 removes the quiet-zone border, so the code fills the whole bitmap.
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = format.encode(content, BarcodeFormat.QR_CODE, DensityUtil.dp2px(mContext, 200), DensityUtil.dp2px(mContext, 200), hints);
            bitmap = createBitmap(matrix);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            // Invalid content or size
        }
        return bitmap;
    }

    /**
     * Turns the matrix into an ARGB_8888 bitmap of the same size: set cells become black pixels
     * and unset cells white.
     */
    public Bitmap createBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index: with width 3, cell x=1, y=2 lands at 2*3+1 = 7.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Returns the view's drawing-cache bitmap, or null for a null view; the bitmap is the view's
     * own cache, not a separate copy.
     */
    private Bitmap viewToBitmap(View view) {
        Bitmap screenshot = null;
        if (view != null) {
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            screenshot = view.getDrawingCache();

        }
        return screenshot;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the Umeng share SDK can finish share flows started from the dialog.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.rl_root:
                confirmDialog = new ConfirmDialog(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();

                        // Created lazily, so no container exists until the first save is
                        // confirmed.
                        if (compositeDisposable == null) {
                            compositeDisposable = new CompositeDisposable();
                        }
                        Disposable request = new com.tbruyelle.rxpermissions2.RxPermissions(mContext).
                                request(Manifest.permission.WRITE_EXTERNAL_STORAGE).

                                        subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean grant) {
                                                // Saves only when the permission is granted; a
                                                // refusal does nothing. The current time in the file
                                                // name keeps repeated saves from sharing a name.
                                                if (grant) {
                                                    ImageSaveUtils.saveBitmap(mContext, "YZL_share_qr_code" + System.currentTimeMillis(), bitmap);
                                                }

                                            }
                                        });
                        // Kept so onDestroy can dispose the permission request if the activity
                        // goes away first.
                        compositeDisposable.add(request);

                    }
                });
                confirmDialog.setTitle("确定要保存图片到您的相册吗？");
                confirmDialog.show();
                break;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Still null when no save was ever confirmed.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
            compositeDisposable.dispose();
        }
        if (rlRoot != null) {
            // Releases the cache that the snapshot was taken from.
            rlRoot.destroyDrawingCache();
        }
        if (bitmap != null) {
            bitmap.recycle();
        }
    }
}
