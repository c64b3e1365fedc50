/*
 * Crop screen: loads the image named by the "uri" extra into a CutterView and offers rotate, reset
 * and confirm. On confirm, the cropped bitmap is written as a JPEG at quality 100 to a temp file
 * in the cache dir. The file's absolute path returns as the "payload" extra on the launching
 * Intent with RESULT_OK.
 */
package com.lanrozo.image.picker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import butterknife.BindView;

import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.view.CutterView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCropActivity extends BaseActivity {
    /**
     * Absolute rotation in degrees, always 0, 90, 180 or 270.
     */
    private int currRotate = 0;
    @BindView(R.id.cutter_view)
    public CutterView cutterView;
    @BindView(R.id.ib_navigation)
    public ImageButton ibNavigation;
    @BindView(R.id.ib_sure)
    public ImageButton ibSure;
    @BindView(R.id.ib_rotate)
    public ImageButton ibRotate;
    @BindView(R.id.ib_reset)
    public ImageButton ibReset;


    @Override
    public void init() {
        ibNavigation.setOnClickListener(view -> finish());
        cutterView.setSrc(getIntent().getStringExtra("uri"));
        ibSure.setOnClickListener(view -> {
            Bitmap bitmap = cutterView.shutter();
            // If no crop result is available, the screen stays open.
            if (bitmap == null) return;
            try {
                // createTempFile gives a unique name, so earlier results are not overwritten.
                File file = File.createTempFile("cutter_result", ".jpg", getCacheDir());
                FileOutputStream stream = new FileOutputStream(file);
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
                stream.close();
                Intent intent = getIntent();
                intent.putExtra("payload", file.getAbsolutePath());
                setResult(RESULT_OK, intent);
                finish();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        ibReset.setOnClickListener(view -> cutterView.reset());
        ibRotate.setOnClickListener(view -> {
            // Advances 90 degrees and wraps, e.g. 270 gives 360 % 360 = 0; the absolute angle is
            // passed on, not the step.
            currRotate = (currRotate + 90) % 360;
            cutterView.rotate(currRotate);
        });
    }

    @Override
    public int layout() {
        return R.layout.activity_image_crop;
    }

    @Override
    public void setStatusBar() {
        // Makes the status bar transparent with content laid out beneath it, so the crop view
        // fills the screen.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
