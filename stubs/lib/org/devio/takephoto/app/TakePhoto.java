// Stand-in for TakePhoto (org.devio.takephoto, not served here): takes a picture with the camera
// or picks one from the gallery and reports it to a TakeResultListener.
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.model.TResult;

public interface TakePhoto {

    /** The camera writes the picture to outPutUri. */
    void onPickFromCapture(Uri outPutUri);

    void onPickFromGallery();

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
