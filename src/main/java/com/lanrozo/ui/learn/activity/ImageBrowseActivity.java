/*
 * Full-screen pager of images from a list of URLs, opened with launch. initEventAndData reads the
 * URL list, start index and share flag from the intent, builds one zoomable PhotoView per URL with
 * Glide loading each one, and passes the views to ShowImagesAdapter. A page-change listener keeps
 * the "current/total" label in step, and toolbar navigation or a tap outside an image closes the
 * screen.
 */
package com.lanrozo.ui.learn.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.ui.learn.adapter.ShowImagesAdapter;
import unnamed.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览界面
 */
public class ImageBrowseActivity extends SimpleActivity {

    @BindView(R.id.vp_images)
    ViewPager viewPager;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_image_index)
    TextView tvTitle;
    @BindView(R.id.pb)
    ProgressBar pb;
    //接受数据类型
    private List<String> mImgUrls;

    /**
     * 启动类
     *
     * @param activity  所有activity都可以使用
     * @param imgUrls   路径
     * @param index     开始页码
     * @param isShare   是否使用共享元素名
     * @param iv_zoomIn 打开动画视图View
     */
    public static void launch(Activity activity, ArrayList<String> imgUrls, int index, boolean isShare,
                              View iv_zoomIn) {
        // The extra keys images, index and is_share must match the reads in initEventAndData.
        Intent intent = new Intent(activity, ImageBrowseActivity.class);
        intent.putExtra("images", imgUrls);
        intent.putExtra("index", index);
        intent.putExtra("is_share", isShare);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_image_browse;
    }

    @Override
    protected void initStatusBar() {
        // Black status bar; fitsSystemWindows keeps the content below it.
        ImmersionBar.with(mContext).statusBarColor(R.color.black).fitsSystemWindows(true).init();
    }

    @Override
    protected void initEventAndData() {

        // Callers must supply the images extra, since the loop below reads its size directly.
        mImgUrls = getIntent().getStringArrayListExtra("images");
        //起始页码
        int index = getIntent().getIntExtra("index", 0);
        boolean isShare = getIntent().getBooleanExtra("is_share", false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });

        List<View> imageList = new ArrayList<>();
        for (int i = 0; i < mImgUrls.size(); i++) {
            PhotoView imageView = new PhotoView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT));
            // setTransitionName exists only from API 21, and every page gets the same name.
            if ((isShare) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //设置共享元素名
                imageView.setTransitionName("share_effect");
            }
            // One progress bar serves all pages: it is shown for each page and hidden when any
            // image finishes loading.
            pb.setVisibility(View.VISIBLE);
            String imgUrl = mImgUrls.get(i);
            // Loads only when ImageLoader.isValidContextForGlide accepts this activity; otherwise
            // the page gets no image.
            if (ImageLoader.isValidContextForGlide(this)) {
                Glide.with(this).load(imgUrl).placeholder(R.mipmap.icon_default_banner).error(R
                        .mipmap.icon_default_banner).into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Drawable resource,
                                                com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        pb.setVisibility(View.GONE);
                    }
                });
            }
            //点击图片外区域关闭页面
            imageView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
                @Override
                public void onOutsidePhotoTap(ImageView imageView) {
                    onBackPressedSupport();
                }
            });
            imageList.add(imageView);
        }
        ShowImagesAdapter viewpagerAdapter = new ShowImagesAdapter(imageList);
        viewPager.setAdapter(viewpagerAdapter);
        //防止addListener 重复
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(onPageChangeListener);
        // Example: index 2 with five URLs shows "3/5", then setCurrentItem moves the pager to that
        // page.
        tvTitle.setText((index + 1) + "/" + mImgUrls.size());
        viewPager.setCurrentItem(index);
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            //position是从0开始的
            String title = (position + 1) + "/" + mImgUrls.size();
            tvTitle.setText(title);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

}
