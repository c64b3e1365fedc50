// Stand-in for the Qiniu upload SDK's UploadOptions (com.qiniu:qiniu-android-sdk, not served
// here): the app always passes null.
package com.qiniu.android.storage;

public class UploadOptions {
}
