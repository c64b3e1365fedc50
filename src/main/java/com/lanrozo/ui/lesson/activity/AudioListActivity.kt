/*
 * Shows one album as a scrolling list: a header with album details above its audio items, plus a
 * cover, a title that slides in on scroll, and two purchase buttons. onCreate wires the adapters
 * and observers, then getData asks the album view model to load by the id from the launch intent.
 * A successful load fills both adapters, the cover, the title and the buttons, installs the scroll
 * listener and hands the album to the playback view model. Item and state changes from the
 * playback view model move the playing highlight in the list.
 */
package com.lanrozo.ui.lesson.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.anko.dpF as m
import com.common.decoration.RecyclerLinearDivider
import com.lanrozo.R
import com.lanrozo.adapter.AudioListHeaderAdapter
import com.lanrozo.adapter.MediaItemAdapter
import com.lanrozo.bean.AlbumData
import com.lanrozo.databinding.ActivityAudioListBinding
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.viewmodel.AlbumDetailViewModel
import com.lanrozo.viewmodel.MediaItemViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.PlaceholderStateManager
import unnamed.UserPrefs
import unnamed.toFullUrl as coverURL
import unnamed.onClick
import unnamed.setLightStatusBar
import unnamed.setStatusBarColorDefault
import unnamed.toast
import unnamed.ViewConstants.visibilityHidden
import unnamed.ViewConstants.visibilityShown

class AudioListActivity : AppCompatActivity() {
    private val binding: ActivityAudioListBinding by lazy { ActivityAudioListBinding.inflate(layoutInflater) }
    /**
     * The argument true is handed to the playback view model when Koin creates it.
     */
    private val viewModel by viewModel<MediaItemViewModel> { parametersOf(true) }

    private val userInfo by lazy {
        UserPrefs.userInfo
    }

    private val albumViewModel by viewModel<AlbumDetailViewModel>()
    private val mStatusView by lazy { PlaceholderStateManager(binding.root) }

    /**
     * Used for the first load and for each retry from the no-network state.
     */
    private fun getData(id: String) {
        mStatusView.showLoading()
        binding.ivBack.setImageResource(R.mipmap.ic_back_grey)
        // Keeps the back button above its siblings in the root while loading, so the screen can
        // still be closed.
        binding.root.bringChildToFront(binding.ivBack)
        albumViewModel.getData(id)
    }

    /**
     * Holds true while setLightStatusBar(false) is in effect, so each status bar change is applied
     * once per crossing instead of on every scroll event.
     */
    private var statusBarMode: Boolean = true
    /**
     * Set once the white back icon is applied in the fade range, so the resource is not reset on
     * every event; cleared when the threshold is passed.
     */
    private var imageSetFlag = false

    /**
     * Each button is hidden when the album gives null or empty text for it, otherwise shown with
     * that text.
     */
    private fun setPayButton(data: AlbumData) {
        val resource = resources
        val card = data.getJoinButtonText(resource, userInfo)
        if (card.isNullOrEmpty()) {
            binding.tvCard.visibility = visibilityHidden
        } else {
            binding.tvCard.visibility = visibilityShown
            binding.tvCard.text = card
        }
        val single = data.getCoursePayText(resource, userInfo)
        if (single.isNullOrEmpty()) {
            binding.tvSingle.visibility = visibilityHidden
        } else {
            binding.tvSingle.visibility = visibilityShown
            binding.tvSingle.text = single
        }
    }

    private fun setScrollEvent() {
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Sums all vertical deltas since the listener was added, giving the current offset
            // from the top.
            private var totalDy = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                totalDy += dy
                val rate = totalDy / m(140f) // 0~1一个渐变过程,超过140dp即大于等于1
                // The translationY check makes this branch run once per crossing: after
                // translationY is set to 0, further scrolling past the threshold changes nothing.
                if (rate >= 1 && binding.tvTitle.translationY != 0f) {
                    imageSetFlag = false
                    // 黑色，底色白
                    binding.ivBack.setImageResource(R.mipmap.ic_back_grey)

                    binding.tvTitle.translationY = 0f
                    if (binding.shadow.visibility == visibilityHidden) {
                        binding.shadow.visibility = visibilityShown
                    }
                } else if (rate < 1) {
                    if (binding.shadow.visibility == visibilityShown) {
                        binding.shadow.visibility = visibilityHidden
                    }

                    if (!imageSetFlag) {
                        imageSetFlag = true
                        binding.ivBack.setImageResource(R.mipmap.ic_back_white) // 白色，底色透明
                    }

                    // At rate 0 the title sits at -m(80f) and it reaches 0 at the threshold; at
                    // rate 0.5 it sits at -0.5 times m(80f).
                    binding.tvTitle.translationY = (rate - 1) * m(80f)
                    // rate is exactly 0 only when totalDy is back to 0, at the very top; any other
                    // offset switches the status bar.
                    if (rate == 0f) {
                        if (!statusBarMode) {
                            setLightStatusBar(false)
                            statusBarMode = true
                        }
                    } else {
                        if (statusBarMode) {
                            setLightStatusBar(true)
                            statusBarMode = false
                        }
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColorDefault()

        val id = intent.getStringExtra(AlbumId)
        binding.ivBack.onClick { this.finish() }
        binding.rv.addItemDecoration(RecyclerLinearDivider())
        binding.rv.layoutManager = LinearLayoutManager(this)
        val albumAdapter = AudioListHeaderAdapter()
        // Items without access only show a toast; accessible ones open the player screen, toggling
        // playback first only when the item is not already playing.
        val audioAdapter = MediaItemAdapter { hasAccess, data, isPlayed ->
            if (hasAccess) {
                if (!isPlayed) {
                    // Resume position from stored progress: progress 0.5 with duration 120 gives
                    // 0.5 * 120 * 1000 = 60000.
                    val duration = (data.coursePlayProgress * data.vodPlayInfo.duration * 1000).toLong()
                    viewModel.togglePlay(data.courseId, duration)
                }
                AudioBrowseActivity.start(this)
            } else {
                toast(getString(R.string.no_access))
            }
        }
        // The header adapter comes first, so album details sit above the audio items in one list.
        binding.rv.adapter = ConcatAdapter(albumAdapter, audioAdapter)
        albumViewModel.loadObserver.observe(this) { result ->
            result.onResult {
                // 专辑信息展示区域
                albumAdapter.submitData(it)
                // Falls back to the media cover when the audio image is null; the banner image
                // covers both loading and errors.
                Glide.with(this).load((it.albumAudioImg ?: it.albumMediaCover).coverURL())
                    .placeholder(R.mipmap.icon_default_banner).error(R.mipmap.icon_default_banner).into(binding.cover)
                binding.tvTitle.text = it.albumTitle

                // 音频列表展示区域
                audioAdapter.submit(
                    it.accessPermission,
                    it.courseList,
                )
                // 处理支付按钮显隐
                setPayButton(it)

                // 处理标题随滚动渐变,并改变返回键图标
                binding.ivBack.setImageResource(R.mipmap.ic_back_white)
                setScrollEvent()

                mStatusView.clearStates()

                // Handed over after the list is filled, so later mediaItem updates can be matched
                // against its items.
                viewModel.assignPlayData(it)
            }
            result.onFailure { _, _ ->
                mStatusView.showNoNet {
                    onClick {
                        // Retries only when the intent carried an id.
                        if (id != null) {
                            getData(id)
                        }
                    }
                }
            }
        }

        viewModel.mediaItem.observe(this) {
            val index =
                audioAdapter.getCurrentList().indexOfFirst { course -> course.courseId == it.mediaId }
            audioAdapter.notifyPlayingItem(index)
        }


        viewModel.mediaPlayState.observe(this) {
            // Error, none and stopped clear the highlight with -1; other states leave it.
            if (it.state == PlaybackStateCompat.STATE_ERROR || it.state == PlaybackStateCompat.STATE_NONE || it.state == PlaybackStateCompat.STATE_STOPPED)
                audioAdapter.notifyPlayingItem(-1)
        }

        // 首次加载请求
        id?.let { getData(it) }


        binding.tvCard.onClick {
            // Both buttons act only through onResult of the last stored result, so taps before any
            // load, when the value is null, do nothing.
            val data = albumViewModel.loadObserver.value
            data?.onResult {
                H5Activity.launch(
                    this,
                    "https://api.app.example/app_html/vip/sVip.html"
                )
            }
        }

        binding.tvSingle.onClick {
            val data = albumViewModel.loadObserver.value
            data?.onResult {
                CoursePayActivity.launch(
                    this,
                    it.albumId,
                    it.albumCover.coverURL(),
                    it.albumTitle,
                    "${it.lecturerName}   ${it.lecturerIntro}",
                    it.albumPrice,
                    it.albumMediaType
                )
            }
        }
    }

    companion object {
        private const val AlbumId = "com.lanrozo.album_id"
        /**
         * A null context starts nothing; a null albumId leaves the extra null, and onCreate then
         * skips loading.
         */
        fun start(context: Context?, albumId: String?) {
            val intent = Intent(context, AudioListActivity::class.java)
                .putExtra(AlbumId, albumId)
            context?.startActivity(intent)
        }
    }
}
