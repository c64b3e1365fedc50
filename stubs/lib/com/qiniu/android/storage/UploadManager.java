// Stand-in for the Qiniu upload SDK's UploadManager (not served here). Nothing leaves the device:
// put copies the file into the local folder FOLDER (java.io.tmpdir/qiniu, the app's cache folder
// on a device) under its key, then calls back on the main thread with the key, status 200 and
// {"key": key}; a file that can't be read gives status -1, the error and no response.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class UploadManager {
    public static final File FOLDER = new File(System.getProperty("java.io.tmpdir"), "qiniu");

    /**
     * The token is ignored here; Qiniu sends it to authorize the upload.
     */
    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        File source = new File(filePath);
        String name = key != null ? key : source.getName();
        ResponseInfo info;
        JSONObject response = null;
        try {
            File target = new File(FOLDER, name);
            target.getParentFile().mkdirs();
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            info = new ResponseInfo(200, null);
            response = new JSONObject().put("key", name);
        } catch (IOException | JSONException e) {
            info = new ResponseInfo(-1, e.toString());
        }
        final ResponseInfo answer = info;
        final JSONObject body = response;
        new Handler(Looper.getMainLooper()).post(() -> handler.complete(name, answer, body));
    }
}
