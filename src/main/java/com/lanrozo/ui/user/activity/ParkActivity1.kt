/*
 * Shows the first park code's QR image in a single ImageView, fetched from SelfModel's parkResult
 * after initView calls getParkCodeList. Whether the result has entries decides which is visible:
 * the image or the rvPark1 container that holds noDataView. Long-pressing the image copies its
 * drawing cache into the share dialog. onPictureLongPress follows the same path for the
 * ImageWatcher preview that yulan builds. onBackPressed uses iwHelper!!, so it depends on yulan
 * having run at the end of initView.
 */
package com.lanrozo.ui.user.activity

import android.net.Uri
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import byc.imagewatcher.ImageWatcher
import byc.imagewatcher.ImageWatcherHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.common.anko.dp as dp2px
import com.lanrozo.R
import com.lanrozo.base.BaseKActivity
import com.lanrozo.bean.other.ShareItem
import com.lanrozo.databinding.ActivityPark1Binding
import com.lanrozo.ui.common.dialog.ShareDialogFragment as ShareParkDialogFragment
import com.lanrozo.viewmodel.SelfModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ImageUrls
import unnamed.getStatusBarHeight
import unnamed.PictureLoader
import unnamed.setStatusBarColorDefault

class ParkActivity1 : BaseKActivity(), ImageWatcher.OnPictureLongPressListener {
    private val binding by lazy {
        ActivityPark1Binding.inflate(layoutInflater)
    }

    private val viewModel by viewModel<SelfModel>()

    private var noDataView: View? = null

    private var mShareDialogFragment: ShareParkDialogFragment? = null

    /**
     * 大图预览
     */
    private var iwHelper: ImageWatcherHelper? = null
    val mVisiblePictureList: SparseArray<ImageView> = SparseArray()

    override fun getLayoutId(): View {
        return binding.root
    }

    override fun initView() {
        setStatusBarColorDefault(true)
        mShareDialogFragment = ShareParkDialogFragment.getInstance()

        binding.topBar.setNavigationOnClickListener {
            onBackPressed()
        }
        viewModel.getParkCodeList()

        //初始化视图
        noDataView = layoutInflater.inflate(
            R.layout.layout_no_data1, binding.rvPark?.parent as ViewGroup, false
        )
        // Despite its name, rvPark is used here as an ImageView: Glide loads into it and its
        // drawing cache is read for sharing.
        val img = binding.rvPark

        // With at least one entry, only element 0 is loaded. The image is shown with corners
        // rounded by 3 dp converted to pixels, and icon_default_short is used both while loading
        // and on error.
        viewModel.parkResult.observe(this) {
            if (!it.result.isNullOrEmpty()) {
                binding.rvPark.visibility = View.VISIBLE
                binding.rvPark1.visibility = View.GONE
                Glide.with(this).load(ImageUrls.resolve(it.result?.get(0)?.qrcodeImage ?: ""))
                    .transform(RoundedCorners(dp2px(3)))
                    .placeholder(R.mipmap.icon_default_short)
                    .error(R.mipmap.icon_default_short).into(img)
            } else {
                // With a null or empty result, the image is hidden and the rvPark1 container
                // holding the no-data view is shown.
                binding.rvPark.visibility = View.GONE
                binding.rvPark1.visibility = View.VISIBLE
                // noDataView is added only while it has no parent; a view that already has a parent
                // cannot be added a second time.
                if (noDataView?.parent == null) binding.rvPark1.addView(noDataView)
            }
        }

        // The work is posted, so the drawing cache is read after the current event is done.
        // Returning true marks the long press as handled.
        img.setOnLongClickListener {
            img.post {
                //把要保存的图片保存到缓存
                img.isDrawingCacheEnabled = true
                mShareDialogFragment?.setShareItem(ShareItem(img.drawingCache))
                mShareDialogFragment?.show(supportFragmentManager)
            }
            true
        }
        yulan()

    }


    /**
     * The back press goes to the preview helper first, and the activity closes only when
     * handleBackPressed returns false.
     */
    override fun onBackPressed() {
        if (!iwHelper!!.handleBackPressed()) {
            super.onBackPressed()
        }
    }


    /**
     * For a long press inside the preview, the pressed view's drawing cache goes to the same share
     * dialog used by the image's own long-press handler.
     */
    override fun onPictureLongPress(view: ImageView?, uri: Uri?, i: Int) {
        view?.let {
            it.post {
                //把要保存的图片保存到缓存
                it.isDrawingCacheEnabled = true
                mShareDialogFragment?.setShareItem(ShareItem(it.drawingCache))
                mShareDialogFragment?.show(supportFragmentManager)
            }
        }


    }

    /**
     * Builds the preview helper with a status-bar-height top offset, this activity as the
     * long-press listener, and icon_default_short for images that fail to load.
     */
    fun yulan() {
        iwHelper = ImageWatcherHelper.with(this, PictureLoader())
            .setTranslucentStatus(getStatusBarHeight(this))
            .setOnPictureLongPressListener(this)
            .setErrorImageRes(R.mipmap.icon_default_short)
            .setOnStateChangedListener(object : ImageWatcher.OnStateChangedListener {
                override fun onStateChanged(imageWatcher: ImageWatcher, i: Int, uri: Uri, state: Int) {
                }

                override fun onStateChangeUpdate(
                    imageWatcher: ImageWatcher,
                    clicked: ImageView,
                    i: Int,
                    uri: Uri,
                    v: Float,
                    state: Int
                ) {
                    StringBuilder().append("onStateChangeUpdate [").append(i).append("][")
                        .append(uri).append("][").append(v).append("][").append(state).append(']')
                }
            })
    }


}
