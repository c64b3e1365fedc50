/*
 * Hosts a camera scanner view and returns the first code it decodes with a non-empty raw value to
 * the caller, via setResult under SCAN_RESULT. The code comes either from live frames or from an
 * image picked in the gallery. Every permission check goes through checkCameraPermission. It shows
 * a tip popup under the top bar while a request is pending, and it opens the picker once the
 * storage permission is granted. A denial opens a settings dialog, and when that returns the
 * camera permission is checked again after a short delay. Each activity lifecycle callback is
 * forwarded to RemoteView, and onDestroy releases the launchers and the permission manager.
 */
package com.lanrozo.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.lanrozo.R
import java.io.IOException
import unnamed.PermissionManager
import unnamed.PermissionTipPopup
import unnamed.onClick
import unnamed.setStatusBarColorDefault

class ScanActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any lifecycle method that forwards to it runs.
     */
    private lateinit var remoteView: RemoteView
    private lateinit var flushBtn: ImageView
    /**
     * Index 0 holds the light-on icon and index 1 the light-off icon.
     */
    private val img = intArrayOf(R.mipmap.flashlight_on, R.mipmap.flashlight_off)
    private var scanResult: ActivityResultLauncher<Intent>? = null
    private val mActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.resultCode
        }


    /**
     * Receives the return from the settings screen. Whatever the user chose there, the camera
     * permission is checked again 200 ms later.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            println("gggggggggggg" + it)
            Handler().postDelayed({ checkCameraPermission(Manifest.permission.CAMERA) }, 200)
        }
    private val permissionManager = PermissionManager(this)
    private val topPopup = PermissionTipPopup()


    private fun checkCameraPermission(permission: String) {
        // The callback is set before any request is made, so the result of the request below
        // reaches these handlers.
        permissionManager.setCallback(object : PermissionManager.Callback {
            override fun onGranted(permission: String) {
                println("aaaaaaaaaaa")
                if (permission == Manifest.permission.CAMERA) {
                    topPopup.dismiss()
                } else if (permission == Manifest.permission.READ_EXTERNAL_STORAGE) {
                    topPopup.dismiss()
                    setPictureScanOperation()
                }
            }

            override fun onDenied(permission: String) {
                topPopup.dismiss()
                // Camera maps to "0", storage to "1" and any other permission to an empty string.
                // The value goes to the settings dialog together with the shared launcher.
                val requestCode = if (permission == Manifest.permission.CAMERA) {
                    "0"
                } else {
                    if (permission == Manifest.permission.READ_EXTERNAL_STORAGE) {
                        "1"
                    } else {
                        ""
                    }
                }
                permissionManager.showSettingDialog(activityResultLauncher, permission, requestCode)
            }

            // A permanent denial only hides the popup, and no settings dialog is offered.
            override fun onDeniedForever(permission: String) {
                topPopup.dismiss()
            }
        })
        val hasPermission =
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        // Without the permission, the popup is posted so that it is shown after the top bar has
        // been laid out, and then the system request starts. With it, the branch acts just as
        // onGranted would.
        if (!hasPermission) {
            val flScanTop = findViewById<LinearLayout>(R.id.fl_scan_top)
            flScanTop.post {
                topPopup.show(
                    flScanTop,
                    this,
                    PermissionTipPopup.getPermissionUsageTitle(permission),
                    PermissionTipPopup.getPermissionFeatureDesc(permission)
                )
            }
            permissionManager.request(permission)
        } else {
            if (permission == Manifest.permission.CAMERA) {
                topPopup.dismiss()
            } else if (permission == Manifest.permission.READ_EXTERNAL_STORAGE) {
                topPopup.dismiss()
                setPictureScanOperation()
            }
        }
    }

    private fun setFlashOperation() {
        flushBtn.setOnClickListener {
            // A true light status means the torch is on. Switching turns it off and shows img[1],
            // and the other branch does the reverse.
            if (remoteView.getLightStatus()) {
                remoteView.switchLight()
                flushBtn.setImageResource(img[1])
            } else {
                remoteView.switchLight()
                flushBtn.setImageResource(img[0])
            }
        }
    }

    private fun setPictureScanOperation() {
        val pickIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        // Narrows the picker to images of any type on external storage.
        pickIntent.setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            "image/*"
        )
        // Null after onDestroy, so in that case nothing is launched.
        scanResult?.launch(pickIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan)
        println("aaaaaaaaaaaaaa" + "savedInstanceState" + savedInstanceState)
        if (savedInstanceState != null) {
            finish()
        }
        setStatusBarColorDefault()
        val backBtn = findViewById<View>(R.id.ib_back)
        backBtn.onClick { finish() }
        val mAlbum = findViewById<View>(R.id.tv_album)
        mAlbum.onClick {
            checkCameraPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        val scanFrame = findViewById<FrameLayout>(R.id.rim)
        remoteView =
            RemoteView.Builder().setContext(this).setFormat(0).build()
        flushBtn = findViewById(R.id.flush_btn)

        // The flash button only appears once the view reports that a light is available. Nothing
        // here hides it again.
        remoteView.setOnLightVisibleCallback { visible ->
            if (visible) {
                flushBtn.visibility = View.VISIBLE
            }
        }

        remoteView.setOnResultCallback { result ->
            if (result != null && result.isNotEmpty() && result[0] != null && !result[0].getOriginalValue().isNullOrEmpty()) {
                val intent = Intent()
                intent.putExtra(SCAN_RESULT, result[0])
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        // The saved state is forwarded to RemoteView before the view is added to the frame.
        remoteView.onCreate(savedInstanceState)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        scanFrame.addView(remoteView, params)
        setFlashOperation()
        // Registered during onCreate, because activity result launchers must be registered before
        // the activity is started.
        scanResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result != null && result.resultCode == Activity.RESULT_OK && null != result.data) {
                try {
                    //获取选中的图片
                    val photo: Bitmap = MediaStore.Images.Media.getBitmap(
                        contentResolver, result.data!!.data
                    )
                    // Photo mode is chosen for still images rather than camera frames.
                    val options = HmsScanAnalyzerOptions.Creator()
                        .setPhotoMode(true)
                        .create()
                    val hmsScans =
                        ScanUtil.decodeWithBitmap(this@ScanActivity, photo, options)
                    //判断是否解析成功
                    if (hmsScans != null && hmsScans.isNotEmpty() && hmsScans[0] != null &&
                        !hmsScans[0].getOriginalValue().isNullOrEmpty()
                    ) {
                        val intent = Intent()
                        intent.putExtra(SCAN_RESULT, hmsScans[0])
                        setResult(RESULT_OK, intent)
                        this@ScanActivity.finish()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        // Runs last, after the scanner view, the picker launcher and the listeners all exist.
        checkCameraPermission(Manifest.permission.CAMERA)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the scanner first, then drops the picker launcher and the settings launcher so
        // they no longer hold this activity.
        remoteView.onDestroy()
        scanResult?.unregister()
        scanResult = null
        activityResultLauncher.unregister()
        permissionManager.release()
    }

    override fun onPause() {
        super.onPause()
        remoteView.onPause()
    }

    override fun onResume() {
        super.onResume()
        remoteView.onResume()
    }

    override fun onStart() {
        super.onStart()
        remoteView.onStart()
    }

    override fun onStop() {
        super.onStop()
        remoteView.onStop()
    }

    companion object {

        const val REQUEST_CODE_PHOTO = 0X1113
        /**
         * Intent extra key; its value is the first scan object itself, not only its text.
         */
        const val SCAN_RESULT = "scanResult"
    }
}
