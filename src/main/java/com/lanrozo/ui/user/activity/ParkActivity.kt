/*
 * Shows the user's park codes in a RecyclerView, filled from SelfModel's parkResult after initView
 * asks for the list with getParkCodeList. Tapping an item opens its QR image in a full-screen
 * ImageWatcher preview. Long-pressing the preview copies the pressed view's drawing cache into the
 * share dialog. initView sets up the adapter, the tap handler and the observer, and then calls
 * yulan to build iwHelper. The tap handler and onBackPressed both use iwHelper!!, so they depend
 * on yulan having run.
 */
package com.lanrozo.ui.user.activity

import android.net.Uri
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import byc.imagewatcher.ImageWatcher
import byc.imagewatcher.ImageWatcherHelper
import com.lanrozo.R
import com.lanrozo.base.BaseKActivity
import com.lanrozo.bean.other.ShareItem
import com.lanrozo.databinding.ActivityParkBinding
import com.lanrozo.ui.common.dialog.ShareDialogFragment as ShareParkDialogFragment
import com.lanrozo.ui.user.adapter.ParkAdapter
import com.lanrozo.viewmodel.SelfModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ImageUrls
import unnamed.getStatusBarHeight
import unnamed.PictureLoader
import unnamed.setStatusBarColorDefault

class ParkActivity : BaseKActivity(), ImageWatcher.OnPictureLongPressListener {
    private val binding by lazy {
        ActivityParkBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModel<SelfModel>()

    private var noDataView: View? = null
    private var mAdapter: ParkAdapter? = null

    private var mShareDialogFragment: ShareParkDialogFragment? = null

    /**
     * 大图预览
     */
    private var iwHelper: ImageWatcherHelper? = null
    /**
     * Holds the ImageView that is passed to show() together with the Uri list. Only key 0 is ever
     * written, so index 0 of the list and key 0 of this map point to the same picture.
     */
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

        binding.rvPark?.apply {
            mAdapter = ParkAdapter().also { parkAdapter ->
                layoutManager = LinearLayoutManager(this@ParkActivity)
                parkAdapter.also {
                    adapter = it
                }
            }

        }
        // Each tap builds a one-element Uri list from the item's resolved qrcodeImage and
        // overwrites key 0 with the tapped ImageView, replacing the one from the previous tap.
        mAdapter?.setOnItemSingleClickListener { item, img ->
            val list = ArrayList<Uri>()
            list.add(Uri.parse(ImageUrls.resolve(item.qrcodeImage)))
            mVisiblePictureList.put(0, img)
            iwHelper!!.show(img, mVisiblePictureList, list)

        }
        //初始化视图
        noDataView = layoutInflater.inflate(
            R.layout.layout_no_data1, binding.rvPark?.parent as ViewGroup, false
        )

        // A null or empty result shows noDataView through the adapter; any other result replaces
        // the adapter's data.
        viewModel.parkResult.observe(this) {
            println("ggggggggggg${it.result}")
            if (it.result.isNullOrEmpty()) {
                mAdapter?.setEmptyView(noDataView)
            } else {
                mAdapter?.setNewData(it.result)
            }
        }
        // Must run before any tap or back press can reach iwHelper!!.
        yulan()

    }


    /**
     * The back press goes to the preview first, and normal back navigation runs only when
     * handleBackPressed returns false.
     */
    override fun onBackPressed() {
        if (!iwHelper!!.handleBackPressed()) {
            super.onBackPressed()
        }
    }


    /**
     * The work is posted to the view's queue, so the drawing cache is turned on and read after the
     * current touch event is done.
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
     * Builds the preview helper with a top offset equal to the status-bar height, this activity as
     * the long-press listener, and icon_default_short as the image shown when loading fails.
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
