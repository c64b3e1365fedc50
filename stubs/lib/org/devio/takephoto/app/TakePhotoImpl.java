// Stand-in for TakePhoto (org.devio.takephoto, not served here): the camera and gallery requests,
// their results read back as a file path.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class TakePhotoImpl implements TakePhoto {

    private static final int REQUEST_CAPTURE = 1003;
    private static final int REQUEST_GALLERY = 1004;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, outPutUri), REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_GALLERY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Uri uri = requestCode == REQUEST_CAPTURE ? outPutUri : (data == null ? null : data.getData());
        String path = uri == null ? null : pathOf(uri);
        if (path == null) {
            listener.takeFail(null, "no picture");
        } else {
            listener.takeSuccess(TResult.of(TImage.of(path)));
        }
    }

    /** The file behind uri: its path for a file uri, the MediaStore data column for a content uri. */
    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
