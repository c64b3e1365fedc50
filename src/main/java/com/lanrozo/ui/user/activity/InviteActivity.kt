/*
 * Shows the invite posters in a horizontal list that snaps to one page at a time, and shares the
 * page in view as an image. onCreate wires the list and buttons, then fetches the invite site
 * once. On success it builds the adapter from the poster list, a QR bitmap that createQRCode makes
 * from the invite link, and the stored nickname. share renders the visible page into a bitmap and
 * passes it to the share dialog. The same layoutManager drives the list and tells share which page
 * is showing.
 */
package com.lanrozo.ui.user.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.lanrozo.bean.BaseEntity
import com.lanrozo.bean.other.ShareItem
import com.lanrozo.bean.user.InviteSite
import com.lanrozo.databinding.ActivityInviteBinding
import com.lanrozo.ui.common.dialog.ShareDialogFragment
import com.lanrozo.ui.user.adapter.InviteAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.ApiClient
import unnamed.ApiObserver
import unnamed.DensityUtil
import unnamed.RxLifecycleUtils
import unnamed.ToastUtils
import unnamed.UserPrefs
import unnamed.onClick
import unnamed.setStatusBarColorDefault

/**
 * 分享好友: the invite posters, one page each with the QR code of the user's invite link and the
 * user's name; the page in view is shared as a picture.
 */
class InviteActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityInviteBinding.inflate(layoutInflater) }
    /**
     * Held as a field so share can ask it which page is on screen.
     */
    private val layoutManager by lazy { LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColorDefault(true)
        binding.topBar.setNavigationOnClickListener { finish() }
        binding.rv.layoutManager = layoutManager
        // Makes each fling settle on a single poster, so the first visible item is normally the
        // whole page the user sees.
        PagerSnapHelper().attachToRecyclerView(binding.rv)
        binding.bnShare.onClick { share() }

        ApiClient.getInstance().api.getInviteSite()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindLifecycle(this))
            .subscribe(object : ApiObserver<BaseEntity<InviteSite>>() {
                override fun onSuccess(t: BaseEntity<InviteSite>) {
                    // A null result leaves the list without an adapter, so share finds no page and
                    // returns.
                    val site = t.result ?: return
                    // A null poster list becomes an empty adapter. The QR bitmap is null when the
                    // invite link is null or empty.
                    binding.rv.adapter = InviteAdapter(
                        site.inviteImageList ?: emptyList(),
                        createQRCode(site.inviteUrl),
                        UserPrefs.userInfo?.userNickname
                    )
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.show(this@InviteActivity, msg)
                }
            })
    }

    private fun share() {
        // With no items this is RecyclerView.NO_POSITION (-1), and findViewByPosition then returns
        // null.
        val position = layoutManager.findFirstVisibleItemPosition()
        val page = layoutManager.findViewByPosition(position) ?: return
        val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            // Fills with white before drawing the page, so transparent parts of the poster come
            // out white in the shared image.
            drawColor(Color.WHITE)
            page.draw(this)
        }
        ShareDialogFragment.getInstance().apply {
            setShareItem(ShareItem(bitmap))
            show(supportFragmentManager)
        }
    }

    /** The link as a 200dp black-on-white QR code; null when there is no link. */
    private fun createQRCode(content: String?): Bitmap? {
        // A null or empty link yields no QR code at all.
        if (content.isNullOrEmpty()) return null
        // Converts 200dp to pixels, for example 600 px at a density of 3.
        val size = DensityUtil.dp2px(this, 200f)
        // MARGIN 0 drops the quiet zone, so the code fills the whole size by size matrix.
        val matrix = MultiFormatWriter().encode(
            content, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 0)
        )
        // Fills the pixels row by row: index it is column it % width and row it / width. For
        // example, with width 600, index 1205 is x 5, y 2.
        val pixels = IntArray(matrix.width * matrix.height) {
            if (matrix.get(it % matrix.width, it / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
