/*
 * Lets the user edit their profile: stored user info fills the avatar, nickname and phone, and a
 * new avatar comes from an album pick (request 0) followed by a crop (request 1). The decoded crop
 * is kept in bitmap, which the save handler, the result handler and onDestroy all share. Save
 * sends the trimmed nickname and the encoded bitmap to the presenter, which reports back through
 * updateSuccess or updateFail.
 */
package com.lanrozo.ui.user.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import butterknife.BindView
import butterknife.OnClick
import com.common.FlowBus
import com.lanrozo.R
import com.lanrozo.base.BaseActivity
import com.lanrozo.image.picker.AlbumSelectActivity
import com.lanrozo.image.picker.ImageCropActivity
import com.lanrozo.widget.TopBar
import unnamed.BitmapUtils
import unnamed.ImageLoader
import unnamed.ImageOptions
import unnamed.ImageUrls
import com.tbruyelle.rxpermissions2.RxPermissions
import unnamed.ToastUtils
import unnamed.TopPopup
import unnamed.UserPrefs

class PersonalInfoActivity : BaseActivity(), UserInfoContract.UserInfoView {

    @JvmField
    @BindView(R.id.top_bar)
    var topBar: TopBar? = null

    private val topPopup = TopPopup()

    @JvmField
    @BindView(R.id.head)
    var head: ImageView? = null

    @JvmField
    @BindView(R.id.et)
    var et: EditText? = null

    @JvmField
    @BindView(R.id.tv_phone)
    var tvPhone: TextView? = null

    private var rxPermissions: RxPermissions? = null

    private var bitmap: Bitmap? = null

    /**
     * Created in init and detached in onDestroy, so onDestroy relies on init having run.
     */
    private var presenter: UserInfoPresenterImpl? = null

    override fun layout(): Int {
        return R.layout.activity_personal_info
    }

    public override fun init() {
        rxPermissions = RxPermissions(this@PersonalInfoActivity)
        presenter = UserInfoPresenterImpl(this@PersonalInfoActivity)

        topBar!!
            .setTitleText(getString(R.string.person_info))
            .setRightText(getString(R.string.save))
            .setRightClickListener { view: View? ->
                showLoading()
                // The trim lambda drops leading and trailing characters with codes up to and
                // including the space, so control characters go as well.
                presenter!!.updateUserInfo(this@PersonalInfoActivity,
                    et!!.text.toString().trim { it <= ' ' },
                    BitmapUtils.encode(bitmap),
                    null)
                // The bitmap is released right after the request is handed over, before any result
                // arrives. A second save with no new pick therefore passes null to encode.
                bitmap?.let {
                    bitmap!!.recycle()
                    bitmap = null
                }
            }
            .setNavigationOnClickListener { onBackPressed() }
        // With no stored user info the fields stay empty, but the top bar listeners set above
        // still work.
        val userInfo = UserPrefs.userInfo ?: return
        val imageLoader = ImageLoader()
        val imageOptions = ImageOptions.Builder()
            .placeholder(R.mipmap.icon_default_avatar)
            .error(R.mipmap.icon_default_avatar)
            .circle()
            .build()
        imageLoader.load(
            this@PersonalInfoActivity,
            ImageUrls.resolve(userInfo.userAvatar),
            imageOptions
        ).into(head!!)
        et!!.setText(userInfo.userNickname)
        tvPhone!!.text = userInfo.userTel
    }

    override fun onDestroy() {
        presenter!!.detachView()
        if (bitmap != null) {
            bitmap!!.recycle()
            bitmap = null
        }
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or data-less result from either step is ignored, and any bitmap already
        // chosen is kept.
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            0 -> {
                // The album result carries the chosen image under "uri", which is passed on to the
                // crop screen. The crop's result comes back here as request 1.
                val uri = data.getStringExtra("uri")
                val intent = Intent(this, ImageCropActivity::class.java)
                    .putExtra("uri", uri)
                startActivityForResult(intent, 1)
            }

            1 -> {
                val path = data.getStringExtra("payload")
                // A missing or empty crop path leaves the previous bitmap and avatar unchanged.
                if (TextUtils.isEmpty(path)) return
                // This may be null if the file can't be decoded. The preview below loads from the
                // path on its own, so it can still show.
                bitmap = BitmapFactory.decodeFile(path)
                val imageLoader = ImageLoader()
                val imageOptions = ImageOptions.Builder()
                    .placeholder(R.mipmap.icon_default_avatar)
                    .error(R.mipmap.icon_default_avatar)
                    .circle()
                    .build()
                imageLoader.load(this@PersonalInfoActivity, path, imageOptions)
                    .into(head!!)
            }
        }
    }

    @OnClick(R.id.ll_avatar)
    fun requireAvatar() {
        startActivityForResult(Intent(this@PersonalInfoActivity, AlbumSelectActivity::class.java), 0)
    }

    override fun updateSuccess() {
        // Closes the loading shown by the save click. Both callbacks do this so the indicator
        // never outlives the request.
        dismissLoading()
        ToastUtils.showToast(this@PersonalInfoActivity, "更新成功")
        // Posts on the "com.lanrozo.key_log" channel so listeners can refresh the user info before
        // this screen closes.
        FlowBus.with<String>("com.lanrozo.key_log").post(lifecycleScope, "com.lanrozo.personal_update")
        finish()
    }

    /**
     * The screen stays open on failure so the user can change the input and save again.
     */
    override fun updateFail(msg: String) {
        dismissLoading()
        ToastUtils.showToast(this@PersonalInfoActivity, msg)
    }
}
