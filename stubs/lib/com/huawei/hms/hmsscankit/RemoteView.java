// Stand-in for Huawei Scan Kit's RemoteView (not served here): the camera preview is a plain
// black view that lays out like any FrameLayout. Without a camera no frame is read, so the result
// callback is never called and the flashlight button is never asked for; the light switch only
// keeps its own state. Codes are read from a picked image with ScanUtil.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

public class RemoteView extends FrameLayout {
    private boolean lightOn;
    private OnLightVisibleCallBack lightVisibleCallback;
    private OnResultCallback resultCallback;

    public RemoteView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    public void switchLight() {
        lightOn = !lightOn;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        lightVisibleCallback = callback;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        resultCallback = callback;
    }

    /**
     * These lifecycle calls do nothing here; Scan Kit's RemoteView starts and stops the camera
     * with them.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public static class Builder {
        private Activity context;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setFormat(int format, int... formats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context);
        }
    }
}
