/*
 * Shows a swipeable set of sign-in share cards and lets the user share the pager as an image or
 * save it to storage. On start the action buttons are disabled and login info is requested from
 * GetLoginInfoPresenter. Then getDataSuccess or getDataFail builds one card per background image
 * URL, or a single default card, and adds one indicator dot per card into ll. Each callback also
 * sets size and enables the buttons, and page changes move the highlighted dot through
 * setSelectedDot. The share and save handlers snapshot vp with viewToBitmap; saving first asks for
 * write-storage permission, and that subscription is cleared in onDestroy.
 */
package com.lanrozo.ui.point.view;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.hjq.toast.ToastUtils;
import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.point.PointSign;
import com.lanrozo.bean.user.UserBean;
import com.lanrozo.ui.splash.adapter.GuideViewPagerAdapter;
import unnamed.DensityUtil;
import unnamed.ImageSaveUtils;
import unnamed.ImageLoader;
import unnamed.ShareUtils;
import com.lanrozo.utils.SpUtils;
import com.lanrozo.view.ZoomOutPageTransformer;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignInShareActivity extends SimpleActivity implements GetLoginInfoContract.View{

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_wxq)
    TextView tvWxq;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Reports back through getDataSuccess or getDataFail; onDestroy calls its clear method.
     */
    private GetLoginInfoPresenter presenter;

    /**
     * Number of cards in the pager; setSelectedDot walks ll's children up to this count, so it has
     * to match the number of dots added by initDot.
     */
    private int size;
    private LayoutInflater inflater;
    /**
     * Created on the first save and holds the permission-request subscriptions so onDestroy can
     * dispose them.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected int getLayout() {
        return R.layout.activity_sign_in_share;
    }

    @Override
    protected void initEventAndData() {
        // The buttons stay disabled until a data callback has filled the pager, so a share or save
        // cannot snapshot an empty ViewPager.
        setEnable(false);
        presenter = new GetLoginInfoPresenter(this);
        presenter.getLoginInfo();
        setToolBar(toolbar, "");
        tvTitle.setText("打卡签到");
        inflater = LayoutInflater.from(this);
        vp.addOnPageChangeListener(onPageChangeListener);
        vp.setPageTransformer(true, new ZoomOutPageTransformer());

    }

    /**
     * Appends one 12x12 px indicator dot to ll, disabled at first so the selector drawable shows
     * its unselected state. It is called once per card after ll was emptied, so child index i
     * matches page i. On API 17 and up the spacing uses setMarginEnd, which follows layout
     * direction; older versions use rightMargin.
     */
    private void initDot() {

        View view = new View(SignInShareActivity.this);
        view.setBackgroundResource(R.drawable.selector_sign_share);
        view.setEnabled(false);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(12, 12);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.setMarginEnd(14);
        } else {
            layoutParams.rightMargin = 14;
        }
        // The left padding equals the dot margin, so the row has 14 px before the first dot and 14
        // px after each dot.
        ll.setPadding(14,0,0,0);
        ll.addView(view, layoutParams);
    }

    /**
     * Enables the dot at position and disables every other dot below size; the isEnabled check
     * only skips redundant state changes. Indexes go straight to ll.getChildAt, so ll must hold at
     * least size children.
     */
    private void setSelectedDot(int position) {
        for (int i = 0; i < size; i++) {
            if (i != position) {
                if (ll.getChildAt(i).isEnabled())
                    ll.getChildAt(i).setEnabled(false);
            } else {
                ll.getChildAt(i).setEnabled(true);
            }
        }
    }

    /**
     * Builds text such as "12 天": the number and its trailing space get 30 dp, the postfix gets 12
     * dp. For num 12 and a one-character postfix the string length is 4, so the first span covers
     * 0 to 3 and the second 3 to 4. Both ranges are measured from the end by postfix.length(), so
     * a postfix of any length works.
     */
    private SpannableString setDescription(int num,String postfix){
        SpannableString ss =new SpannableString(num+" "+postfix);
        ss.setSpan(new AbsoluteSizeSpan(30, true), 0, ss.length() - postfix.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(12, true), ss.length()- postfix.length(), ss.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Only page selection is handled; it moves the highlight to the dot of the newly shown card.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setSelectedDot(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Encodes url as a QR code 200 dp square, converted to pixels, and renders it through
     * createBitmap. It returns null when encoding throws WriterException or
     * IllegalArgumentException, and the caller passes that result straight to setImageBitmap.
     */
    private Bitmap createQRCode(String url) {

        MultiFormatWriter writer = new MultiFormatWriter();
        Bitmap bitmap =null;
        try {
            Map<EncodeHintType, Object> hst =new HashMap<EncodeHintType, Object>();
           // A zero margin hint drops the quiet-zone border, so the code fills the whole bitmap.
           hst.put(EncodeHintType.MARGIN,0);
            //参数顺序分别为编码内容，编码类型，生成图片宽度，生成图片高度，设置参数
            BitMatrix bm = writer.encode(url, BarcodeFormat.QR_CODE, DensityUtil.dp2px(mContext,200), DensityUtil.dp2px(mContext,200),hst);

            bitmap = createBitmap(bm);

        } catch (WriterException e) {
            e.printStackTrace();
            bitmap = null;
        }catch (IllegalArgumentException iae){
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * 创建单色位图-二维码
     */
    public Bitmap createBitmap(BitMatrix matrix) {
        final int WHITE = 0xFFFFFFFF;
        final int BLACK = 0xFF000000;

        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        // Fills a row-major array with one opaque black or white pixel per matrix bit. Pixel (w,
        // h) goes to h * width + w; for example, w 5 and h 2 in a 400-wide matrix land at index
        // 805.
        for (int h = 0; h < height; h++) {
            int offset = h * width;
            for (int w = 0; w < width; w++) {
                pixels[offset + w] = matrix.get(w, h) ? BLACK : WHITE;
            }
        }
        // ARGB_8888 matches the 32-bit colors written above, and setPixels copies the whole array
        // in one call with width as the row stride.
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bm.setPixels(pixels, 0, width, 0, 0, width, height);
        return bm;
    }
    //view生成bitmap
    private Bitmap viewToBitmap(View view) {
        // Returns null for a null view, and below when the drawing cache cannot be built.
        if (view == null)
            return null;
        // Clearing focus and the pressed state keeps highlight states out of the snapshot.
        view.clearFocus();
        view.setPressed(false);
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // The cache flag and background color are saved here and restored after the copy, so the
        // capture leaves the view's settings unchanged.
        boolean willNotCache = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);

        int color = view.getDrawingCacheBackgroundColor();
        view.setDrawingCacheBackgroundColor(0);

        // With a background color set, the view may already hold a cache drawn on that color; it
        // is dropped so the rebuild uses the transparent background set just above.
        if (color != 0) {
            view.destroyDrawingCache();
        }

        view.buildDrawingCache();

        Bitmap cacheBitmap = view.getDrawingCache();

        if (cacheBitmap == null)
            return null;

        // Copied because destroyDrawingCache below releases the cache bitmap; returning
        // cacheBitmap itself would hand back a bitmap the view has let go of.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCache);
        view.setDrawingCacheBackgroundColor(color);

        return bitmap;
    }

    /**
     * Turns all three action buttons on or off together.
     */
    private void setEnable(boolean isable){
        tvWx.setEnabled(isable);
        tvWxq.setEnabled(isable);
        tvSave.setEnabled(isable);
    }

    @OnClick(R.id.tv_wx)
    public void shareToWX(){

        // The snapshot is whatever the pager currently draws, which is the card on screen.
        Bitmap bitmap =viewToBitmap(vp);

        ShareUtils.shareImage(this,bitmap, SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.tv_wxq)
    public void shareToWXCircle(){
        Bitmap bitmap =viewToBitmap(vp);

        ShareUtils.shareImage(this,bitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @OnClick(R.id.tv_save)
    public void saveToLocal(){

        // The snapshot is taken before the permission prompt, so the saved image is the card shown
        // at the moment of the tap, even if the user swipes while the dialog is open.
        Bitmap bitmap = viewToBitmap(vp);

        if(compositeDisposable == null){
            compositeDisposable = new CompositeDisposable();
        }
        //请求写入存储权限
        Disposable disposable = new com.tbruyelle.rxpermissions2.RxPermissions(mContext)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // The current time in milliseconds is appended to the file name, so
                        // repeated saves get distinct names.
                        ImageSaveUtils.saveBitmap(SignInShareActivity.this.mContext,"签到打卡"+System.currentTimeMillis(), bitmap);
                    } else {
                        // 未获取权限
                        ToastUtils.show("已拒绝写入存储权限，无法保存图片，请到‘设置’里进行修改");
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // Disposes pending permission subscriptions, detaches the page listener and calls
        // presenter.clear before the base class tears the activity down.
        if(compositeDisposable != null){
            compositeDisposable.clear();
        }
        vp.removeOnPageChangeListener(onPageChangeListener);
        onPageChangeListener = null;
        if(presenter !=null){
            presenter.clear();
        }
        super.onDestroy();
    }

    /**
     * Rebuilds the pager from the returned data. Each background image URL gets its own card with
     * the same nickname, avatar, continuous-login days, points, usage time and QR code, plus one
     * dot. A null result or an empty image list falls back to one card on the bundled background
     * with days and points set to 0.
     */
    @Override
    public void getDataSuccess(PointSign pointSign) {
        setEnable(true);
        // Nickname and avatar come from the locally stored login info, not from pointSign.
        UserBean userBean = (UserBean) SpUtils.getLoginInfo(this);
        List<View> list = new ArrayList<>();
        // Old dots are removed first so dot indexes line up with the new pages.
        ll.removeAllViews();
        if(pointSign != null && pointSign.getShareBackgroundImg() != null && pointSign.getShareBackgroundImg().size() !=0){
            for (String url : pointSign.getShareBackgroundImg()){
                View view = inflater.inflate(R.layout.item_sign_in_share, null);
                ImageView bg = view.findViewById(R.id.bg);
                // Both the placeholder and the error image are the bundled background.
                ImageLoader.load(this,url,bg,R.mipmap.bg_03,R.mipmap.bg_03);

                TextView name = view.findViewById(R.id.name);
                CircleImageView head = view.findViewById(R.id.head);
                TextView tv1 = view.findViewById(R.id.tv1);
                TextView tv2 = view.findViewById(R.id.tv2);
                TextView tv3 = view.findViewById(R.id.tv3);

                ImageView code = view.findViewById(R.id.code);


                // An empty nickname is replaced by a placeholder label.
                name.setText(TextUtils.isEmpty(userBean.getUser_nickname())? "未设置用户名" :userBean.getUser_nickname());
                ImageLoader.loadAvatar(SignInShareActivity.this,userBean.getUser_avatar(),head,R.mipmap.default_avatar_red);

                tv1.setText(setDescription(pointSign.getUserContinueLoginDays(),"天"));
                tv2.setText(setDescription(pointSign.getUserPoints(),"积分"));
                long time = SpUtils.getTime(SignInShareActivity.this,"use_time");
                // use_time is read as milliseconds: hour holds the whole hours and min the minutes
                // left over. For 5,400,000 ms, hour is 1 and min is 90 - 60 = 30, so the card
                // shows 1 with the hours suffix and drops the minutes. For 1,800,000 ms, hour is 0
                // and the card shows 30 with the minutes suffix.
                int hour = (int) (time / (60 * 60 * 1000));
                int min = (int) (time/(60*1000) - hour*60);
                if(hour==0){
                    tv3.setText(setDescription(min,"分钟"));
                }else {
                    tv3.setText(setDescription(hour,"小时"));
                }

                // Every card encodes the same share QR code content.
                code.setImageBitmap(createQRCode(pointSign.getShareQrCode()));
                list.add(view);
                // One dot per card, added in page order.
                initDot();
            }
            // Keeps every page attached; with 3 images the limit is 2, so no card is destroyed
            // while the user swipes.
            vp.setOffscreenPageLimit(pointSign.getShareBackgroundImg().size()-1);
        }else{
            View view = inflater.inflate(R.layout.item_sign_in_share, null);
            ImageView bg = view.findViewById(R.id.bg);
            bg.setImageResource(R.mipmap.bg_03);

            TextView name = view.findViewById(R.id.name);
            CircleImageView head = view.findViewById(R.id.head);
            TextView tv1 = view.findViewById(R.id.tv1);
            TextView tv2 = view.findViewById(R.id.tv2);
            TextView tv3 = view.findViewById(R.id.tv3);

            name.setText(TextUtils.isEmpty(userBean.getUser_nickname())? "未设置用户名" :userBean.getUser_nickname());
            ImageLoader.loadAvatar(SignInShareActivity.this,userBean.getUser_avatar(),head,R.mipmap.default_avatar_red);

            tv1.setText(setDescription(0,"天"));
            tv2.setText(setDescription(0,"积分"));

            // Same hours and minutes split as on the per-image cards above.
            long time = SpUtils.getTime(SignInShareActivity.this,"use_time");
            int hour = (int) (time / (60 * 60 * 1000));
            int min = (int) (time/(60*1000) - hour*60);
            if(hour==0){
                tv3.setText(setDescription(min,"分钟"));
            }else {
                tv3.setText(setDescription(hour,"小时"));
            }

            list.add(view);
            initDot();
        }

        // size is set only after the dots exist; then the adapter is installed and dot 0
        // highlighted to match the first page.
        size = list.size();
        GuideViewPagerAdapter provideAdapter = new GuideViewPagerAdapter(list);
        vp.setAdapter(provideAdapter);
        setSelectedDot(0);

    }

    /**
     * On failure the buttons are still enabled and the pager shows one default card: bundled
     * background, stored nickname and avatar, zero days and points, and the locally stored usage
     * time.
     */
    @Override
    public void getDataFail() {
        setEnable(true);
        UserBean userBean = (UserBean) SpUtils.getLoginInfo(this);
        View view = inflater.inflate(R.layout.item_sign_in_share, null);
        ImageView bg = view.findViewById(R.id.bg);
        bg.setImageResource(R.mipmap.bg_03);

        TextView name = view.findViewById(R.id.name);
        CircleImageView head = view.findViewById(R.id.head);
        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);
        TextView tv3 = view.findViewById(R.id.tv3);

        name.setText(TextUtils.isEmpty(userBean.getUser_nickname())? "未设置用户名" :userBean.getUser_nickname());
        ImageLoader.loadAvatar(SignInShareActivity.this,userBean.getUser_avatar(),head,R.mipmap.default_avatar_red);

        tv1.setText(setDescription(0,"天"));
        tv2.setText(setDescription(0,"积分"));
        long time = SpUtils.getTime(SignInShareActivity.this,"use_time");
        int hour = (int) (time / (60 * 60 * 1000));
        int min = (int) (time/(60*1000) - hour*60);
        if(hour==0){
            tv3.setText(setDescription(min,"分钟"));
        }else {
            tv3.setText(setDescription(hour,"小时"));
        }

        // Clears dots from any earlier load before adding the single dot for this card.
        List<View> list = new ArrayList<>();
        ll.removeAllViews();
        list.add(view);
        initDot();
        size = list.size();
        GuideViewPagerAdapter provideAdapter = new GuideViewPagerAdapter(list);
        vp.setAdapter(provideAdapter);
        setSelectedDot(0);

    }
}
