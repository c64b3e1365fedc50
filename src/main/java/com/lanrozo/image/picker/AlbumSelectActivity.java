/*
 * Lets the user pick an image from the device's albums or take one with the camera, and finishes
 * with its URI string as the "uri" extra of a RESULT_OK result. onCreate wires the album
 * collection and checks the storage read permission; once it is granted, loadAlbums runs and
 * onCursorLoad receives cursors tagged 0 for the album list and 1 for the media of the current
 * album. Picking an album in the popup reloads the media grid. Tapping a media item, or a
 * successful camera capture, sets the shared uri field, and choose() then returns it.
 */
package com.lanrozo.image.picker;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Space;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.other.Album;
import com.lanrozo.view.ImagePickerPopup;
import com.lanrozo.widget.AttachPopupView;

import java.io.File;

import unnamed.CursorLoaderCallbacks;
import androidx.annotation.NonNull;
import unnamed.PermissionManager;
import unnamed.PermissionTipPopup;
import unnamed.StatusBarKt;

public class AlbumSelectActivity extends BaseActivity implements CursorLoaderCallbacks {
    /**
     * Request code for the camera capture; onActivityResult matches it to return the captured
     * file.
     */
    private static final int REQUEST_TAKE_PHOTO_CODE = 1000;
    private PermissionManager permissionManager = new PermissionManager(this);
    private final AlbumMediaCollection albumMediaCollection = new AlbumMediaCollection();
    private final AlbumCollection mAlbumCollection = new AlbumCollection();
    private AlbumsAdapter albumAdapter;
    private AlbumMediaAdapter albumMediaAdapter;
    @BindView(R.id.tv_spinner)
    public TextView tvSpinner;
    private ImagePickerPopup popup;
    @BindView(R.id.space)
    public Space space;
    @BindView(R.id.rv_album)
    public RecyclerView rvAlbum;
    /**
     * Kept so that mAlbumCollection can restore its selected album after the activity is
     * recreated.
     */
    private Bundle savedInstanceState;
    /**
     * Shared by the media click and takePhoto; choose() reads whichever value was set last, so it
     * must be non-null before choose runs.
     */
    private Uri uri;
    /**
     * Replaced on every checkCameraPermission call; the permission callbacks dismiss the instance
     * from the latest call.
     */
    private PermissionTipPopup topPopup;


    @OnClick(R.id.ib_navigation)
    public void back() {
        onBackPressed();
    }


    @Override
    public void init() {
        albumAdapter = new AlbumsAdapter();
        albumMediaAdapter = new AlbumMediaAdapter();
        // Media grid with four columns.
        rvAlbum.setLayoutManager(new GridLayoutManager(this, 4));
        rvAlbum.setAdapter(albumMediaAdapter);
        // Tapping an album updates the spinner label and reloads the grid with that album's media.
        // It also closes the popup if the popup was ever created.
        albumAdapter.setOnAlbumItemClickListener((album, position) -> {
            tvSpinner.setText(album.getDisplayName(this));
            albumMediaCollection.reload(album, true);
            if (popup != null) {
                popup.dismiss();
            }
        });
        // A media tap returns at once; no confirmation step follows.
        albumMediaAdapter.setOnMediaItemClickListener((item, position) -> {
            uri = item.getContentUri();
            choose();
        });
        // The capture cell goes through the camera permission check, which calls takePhoto once
        // permission is held.
        albumMediaAdapter.setOnPhotoCapture(this::check);
    }

    private void check() {
        checkCameraPermission(Manifest.permission.CAMERA);
    }

    @OnClick(R.id.tv_spinner)
    public void select() {
        // The popup is built on first use and anchored to space. Its callback keeps tvSpinner's
        // selected state in step with its visibility, and the check below relies on that state to
        // toggle it.
        if (popup == null) {
            popup = new ImagePickerPopup(this, albumAdapter);
            popup.setAnchor(space);
            popup.setCallback(new AttachPopupView.AttachPopupCallback() {
                @Override
                public void onShow() {
                    tvSpinner.setSelected(true);
                }

                @Override
                public void onDismiss() {
                    tvSpinner.setSelected(false);
                }
            });
        }
        if (tvSpinner.isSelected()) {
            popup.dismiss();
        } else {
            popup.show();
        }
    }

    // Re-checks the storage permission after returning from the settings screen
    private ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Waits 100 ms after returning from settings and then re-checks
                // READ_EXTERNAL_STORAGE, whichever permission opened the settings screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (this) {
                            checkCameraPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                    }
                }, 100);
            });

    /**
     * Installs a fresh callback on the shared PermissionManager, then either requests the
     * permission or acts directly. When granted, CAMERA starts takePhoto and READ_EXTERNAL_STORAGE
     * loads the albums. If storage is denied the activity closes; a camera denial just closes the
     * tip. A permanent denial opens the settings dialog through activityResultLauncher, and its
     * result triggers the re-check above.
     */
    private void checkCameraPermission(String permission) {
        topPopup = new PermissionTipPopup();
        permissionManager.setCallback(new PermissionManager.Callback() {
            @Override
            public void onGranted(@NonNull String permission) {
                switch (permission) {
                    case Manifest.permission.CAMERA:
                        takePhoto();
                        topPopup.dismiss();
                        break;
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                        topPopup.dismiss();
                        mAlbumCollection.loadAlbums();
                        break;
                }
            }

            @Override
            public void onDeniedForever(@NonNull String permission) {
                topPopup.dismiss();
                switch (permission) {
                    case Manifest.permission.CAMERA:
                        permissionManager.showSettingDialog(activityResultLauncher, permission, "1");
                        break;
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                        permissionManager.showSettingDialog(activityResultLauncher, permission, "0");
                        break;
                }
            }

            @Override
            public void onDenied(@NonNull String permission) {
                topPopup.dismiss();
                switch (permission) {
                    case Manifest.permission.CAMERA:
                        break;
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                        finish();
                        break;
                }
            }
        });
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            // The tip is posted on space so it is shown after layout, anchored to that view; the
            // request itself is sent immediately.
            space.post(new Runnable() {
                @Override
                public void run() {
                    topPopup.show(space, AlbumSelectActivity.this, PermissionTipPopup.getPermissionUsageTitle(permission),
                            PermissionTipPopup.getPermissionFeatureDesc(permission));
                }
            });
            permissionManager.request(permission);
        } else {
            // Already granted: these are the same actions as onGranted, so callers get the same
            // outcome on either path.
            switch (permission) {
                case Manifest.permission.CAMERA:
                    takePhoto();
                    topPopup.dismiss();
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    topPopup.dismiss();
                    mAlbumCollection.loadAlbums();
                    break;
            }
        }
    }


    private void choose() {
        // Reuses the launching Intent as the result, so any extras it carried come back alongside
        // "uri".
        Intent intent = getIntent();
        intent.putExtra("uri", uri.toString());
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    private void takePhoto() {
        // Photo file named by the current milliseconds, e.g. 1234567890123.jpg, in a subfolder of
        // the external cache dir; its parent folders are created if missing.
        File file = new File(getExternalCacheDir(), "/icon_consult_bg/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.lanrozo.fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO_CODE);
    }

    @Override
    public int layout() {
        return R.layout.activity_album_select;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful capture, uri still holds the output URI that takePhoto set, so
        // choose() returns the new photo. A cancelled capture leaves the activity open.
        if (requestCode == REQUEST_TAKE_PHOTO_CODE && resultCode == RESULT_OK) {
            choose();
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarKt.setStatusBarColorDark(this, Color.parseColor("#343434"));
        StatusBarKt.setLightStatusBar(this, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        // Registers this activity as the cursor callbacks before restoring state and before the
        // permission check can trigger loadAlbums.
        mAlbumCollection.onCreate(this, this);
        mAlbumCollection.onRestoreInstanceState(this.savedInstanceState);
        // Albums load only after this storage check passes, either at once or through the
        // callback.
        checkCameraPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCursorLoad(int point, Cursor cursor) {
        // Album cursor: first fed to the popup's adapter. On the main thread it is moved to the
        // restored selection and turned into an Album, and the "all" album gets addCaptureCount.
        // The label is then set, the media collection is set up and its load and reload run for
        // that album.
        if (point == 0) {
            albumAdapter.swapCursor(cursor);
            new Handler(Looper.getMainLooper()).post(() -> {
                cursor.moveToPosition(mAlbumCollection.getCurrentSelection());
                Album album = Album.valueOf(cursor);
                if (album.isAll()) {
                    album.addCaptureCount();
                }
                tvSpinner.setText(album.getDisplayName(this));
                albumMediaCollection.onCreate(this, this);
                albumMediaCollection.load(album, true);
                albumMediaCollection.reload(album, true);
            });
        } else if (point == 1) {
            // Media cursor for the current album goes to the grid.
            albumMediaAdapter.swapCursor(cursor);
        }
    }

    @Override
    public void onCursorReset(int point) {
        System.out.println("hhhhhhhhonCursorReset");
        // Tag 0 clears the album adapter; any other tag clears the media grid.
        if (point == 0) {
            albumAdapter.swapCursor(null);
        } else {
            albumMediaAdapter.swapCursor(null);
        }
    }
}
