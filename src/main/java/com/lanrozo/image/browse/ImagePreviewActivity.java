/*
 * Shows a list of picture URLs as zoomable pages. launch puts a copy of the list and the tapped
 * URL into the Intent. onCreate reads both back, builds a pager that creates one PhotoView per
 * page, loads each page with Glide and keeps a "position/total" indicator in sync with page
 * changes. The close button and a tap on any picture finish the screen. The download button loads
 * the page on screen as a Bitmap and passes it to ImageSaveUtils.
 */
package com.lanrozo.image.browse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.lanrozo.databinding.ActivityImagePreviewBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageSaveUtils;

/**
 * 图片预览: 可缩放的图片翻页,顶部显示"当前/总数",可关闭和保存当前图片到相册
 */
public class ImagePreviewActivity extends AppCompatActivity {

    private static final String EXTRA_URLS = "com.lanrozo.preview.urls";
    private static final String EXTRA_CURRENT = "com.lanrozo.preview.current";

    private ActivityImagePreviewBinding binding;
    private ArrayList<String> urls;

    public static void launch(Activity activity, List<String> urls, String current) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        // The extra must be an ArrayList, so any List is copied into one.
        intent.putStringArrayListExtra(EXTRA_URLS, new ArrayList<>(urls));
        intent.putExtra(EXTRA_CURRENT, current);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImagePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        // A missing extra becomes an empty list so getCount and indexOf can run; the pager then
        // has no pages.
        if (urls == null) urls = new ArrayList<>();
        // The current picture is the one tapped; an unknown one starts at the first.
        int current = Math.max(0, urls.indexOf(getIntent().getStringExtra(EXTRA_CURRENT)));

        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the PhotoView itself, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                photoView.setOnClickListener(v -> finish());
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Glide.with(photoView) ties the request to that view, so a page that is removed
                // does not keep loading into it.
                Glide.with(photoView).load(urls.get(position)).into(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The object is the PhotoView from instantiateItem, so removing it frees the page.
                container.removeView((View) object);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // No animation, so the tapped picture is shown straight away.
        binding.viewPager.setCurrentItem(current, false);
        // Set directly because selecting page 0 on a new pager is no page change and fires no
        // onPageSelected.
        showIndicator(current);
        binding.imgCloseButton.setOnClickListener(v -> finish());
        binding.imgDownload.setOnClickListener(v -> saveCurrent());
    }

    private void showIndicator(int position) {
        // Position is zero-based, so the first of five pictures shows "1/5".
        binding.tvIndicator.setText((position + 1) + "/" + urls.size());
    }

    private void saveCurrent() {
        // With no URLs there is no current page to read.
        if (urls.isEmpty()) return;
        String url = urls.get(binding.viewPager.getCurrentItem());
        // asBitmap makes Glide deliver a decoded Bitmap, which is what saveBitmap takes.
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The current time in milliseconds makes each saved file name differ, e.g.
                // preview_ followed by the time value.
                ImageSaveUtils.saveBitmap(ImagePreviewActivity.this,
                        "preview_" + System.currentTimeMillis(), resource, ImagePreviewActivity.this);
            }

            // Nothing here keeps the Bitmap, so there is nothing to release when the target is
            // cleared.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
