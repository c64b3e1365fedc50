/*
 * Shows the recommendation home screen. RecommendUI builds the views and calls back into this
 * fragment through the RecommendNavigator methods, which open other screens or post fragment
 * results to the parent. onViewCreated wires each ApiResult LiveData of the shared
 * RecommendViewModel into a ui bind call, and onResume and getData trigger the loads. Live entries
 * go through two paths. visitLiveDetail and visitRedirect request a live status, and the liveState
 * observer navigates. visitOneWeekDetail refreshes LiveBrowseViewModel, and its liveData observer
 * opens the page. The weekly reminder dialog keeps its switch in remind so the
 * notification-settings result can update it.
 */
package com.lanrozo.ui.lesson

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.lanrozo.R
import com.lanrozo.bean.AlbumData
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.Consultant
import com.lanrozo.bean.HomeData
import com.lanrozo.bean.HomeLiveTopic
import com.lanrozo.bean.LiveColumnData
import com.lanrozo.bean.PageData
import com.lanrozo.bean.Redirect
import com.lanrozo.bean.interpretBook.HomeInterperBook
import com.lanrozo.bean.lecture.LectureEntity
import com.lanrozo.bean.week.WeekEntity
import com.lanrozo.bean.week.WeekLive
import com.lanrozo.component.RecommendUI
import com.lanrozo.ui.LiveTopicActivity
import com.lanrozo.ui.consult.action.ConsultCaseActivity
import com.lanrozo.ui.consult.action.ConsultDetailActivity
import com.lanrozo.ui.interperBook.InterperBookActivity
import com.lanrozo.ui.interperBook.InterperBookDetailsActivity
import com.lanrozo.ui.lesson.activity.AudioListActivity
import com.lanrozo.ui.lesson.activity.CollegeCourseActivity
import com.lanrozo.ui.lesson.activity.HotKnowledgeActivity
import com.lanrozo.ui.lesson.activity.VideoCourseActivity
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.view.MySwitch
import com.lanrozo.viewmodel.LiveBrowseViewModel
import com.lanrozo.viewmodel.RecommendViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import splitties.intents.intent
import unnamed.noLogin
import unnamed.AppLogger
import unnamed.ClickUtils
import unnamed.RecommendNavigator

class RecommendFragment : Fragment(), RecommendNavigator {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * see the same instance and LiveData.
     */
    private val viewModel: RecommendViewModel by sharedViewModel()
    /**
     * Scoped to this fragment only, unlike viewModel above.
     */
    private val viewModelLive: LiveBrowseViewModel by viewModel()
    /**
     * Built lazily on first access in onCreateView, because requireContext needs the fragment to
     * be attached; this fragment is passed in as the navigator.
     */
    private val ui by lazy { RecommendUI(requireContext(), this) }
    /**
     * Null until onViewCreated registers it, and stays null if context was null then; it is
     * unregistered in onDestroy.
     */
    private var marketResult: ActivityResultLauncher<Intent>? = null
    /**
     * Set by visitOneWeekDetail; its liveId is what LiveBrowseViewModel is asked to refresh.
     */
    var weekBaseLive : WeekLive? =null
    /**
     * Switch of the most recent reminder dialog, kept so the settings result callback can sync its
     * checked state.
     */
    var remind : MySwitch?=null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ui.root

    /**
     * Each return to the fragment reloads topics, lectures, books and the week broadcast, but not
     * home data or new/top data, which only getData and onViewCreated request.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getHomeTopic()
        viewModel.getLecture()
        viewModel.getInterpretBook()
        viewModel.getWeekBroadcast()
        ui.refresh();
    }

    /**
     * Reloads everything that onResume does, plus home data and new/top data.
     */
    override fun getData() {
        viewModel.getHomeData(false)
        viewModel.getWeekBroadcast()
        viewModel.getNewAndTopData()
        viewModel.getHomeTopic()
        viewModel.getLecture()
        viewModel.getInterpretBook()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Refresh is finished on any result, success or failure, when the root view is a
        // SmartRefreshLayout; failures are otherwise ignored.
        viewModel.data.observe(getViewLifecycleOwner()) { result: ApiResult<HomeData> ->
            //////结束刷新
            if (view is SmartRefreshLayout) {
                view.finishRefresh()
            }
            result.onResult { value: HomeData ->
                ui.bindData(
                    value
                )
            }
            result.onFailure { code: Int, message: String? ->

            }
        }

        context?.let {
            // The callback ignores the result code and re-reads the notification setting, so the
            // switch matches whatever the user chose in system settings.
            marketResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
            { result: ActivityResult? ->
                if (result != null) {
                    val notificationEnabled = isNotificationEnabled(it)
                    remind?.setChecked(notificationEnabled)
                }
            }
        }

        // Carries the status result requested by visitLiveDetail or visitRedirect; a successful
        // result navigates.
        viewModel.liveState.observe(viewLifecycleOwner) {it->
            it?.run {
                toLiveDetailPage(this)
            }
        }

        viewModel.hotCourse.observe(viewLifecycleOwner) { it:ApiResult<PageData<AlbumData>> ->
            it.onResult {
                // Only the first three records of the page are shown.
                ui.bindAlbumHotspots(it.records.take(3))
            }
        }

        viewModel.hotLive.observe(viewLifecycleOwner) { it:ApiResult<List<LiveColumnData>> ->
            it.onResult {
                // At most three live columns are bound.
                ui.bindLiveHotspots(it.take(3))
            }
        }
        viewModel.hotLive.observe(viewLifecycleOwner) { it:ApiResult<List<LiveColumnData>> ->
            it.onResult {
                ui.bindLiveHotspots(it.take(3))
            }
        }
        viewModel.topicData.observe(viewLifecycleOwner) { result: ApiResult<List<HomeLiveTopic>> ->
            result.onResult { value: List<HomeLiveTopic> ->
                ui.bindLiveTopics(
                    value
                )
            }
        }

        viewModel.lectureObserver.observe(viewLifecycleOwner) { result: ApiResult<List<LectureEntity>> ->

            result.onResult { value: List<LectureEntity> ->
                ui.bindLectures(
                    value
                )
            }
        }

        viewModel.interpretBookObserver.observe(viewLifecycleOwner) { result: ApiResult<List<HomeInterperBook>> ->
            result.onResult { value: List<HomeInterperBook> ->
                ui.bindInterperBooks(
                    value
                )
            }
        }

        // Prepares the week list before any broadcast data can be bound into it.
        ui.setupWeekList()
        viewModel.weekBroadcastData.observe(viewLifecycleOwner){it:ApiResult<WeekEntity>->
            it.onResult{
                ui.bindWeekBroadcast(it)
            }
        }
        viewModel.getNewAndTopData()

        // LiveData replays its latest value to a new observer, so the value held now is captured
        // to tell it apart from records loaded later by visitOneWeekDetail.
        val shownLive = viewModelLive.liveData.value
        viewModelLive.liveData.observe(viewLifecycleOwner){
                // A live record already held before this view was created is not opened again.
                if (it === shownLive) return@observe
                // Status 3 opens livePreviewUrl in H5Activity; any other status opens the record's
                // own detail.
                if(it.liveStatus == 3){
                    H5Activity.launch(context,it.livePreviewUrl)
                }else{
                    it.openDetail(requireContext())
                }
        }
    }

    /**
     * 打开精品课详情界面
     */
    override fun visitAlbumDetail(data: AlbumData?) {
        // Returns early when noLogin reports no login; null data is ignored only after that check.
        if (this.context.noLogin()) return
        if (data == null) return

        // Media type 0 opens the video course; every other value opens the audio list.
        if (data.albumMediaType == 0) {
            VideoCourseActivity.launch(requireContext(), data.albumId)
        } else {
            AudioListActivity.start(context, data.albumId)
        }
    }

    /**
     * 打开精品课列表界面
     */
    override fun visitAlbumList(type: Int) {
        if (this.context.noLogin()) return

        // The type is passed to CollegeCourseActivity through its splitties extras spec.
        startActivity(CollegeCourseActivity.intent { _, extrasSpec -> extrasSpec.type = type })
    }

    /**
     * 打开案例详情界面
     */
    override fun visitCaseDetail(data: String?) {
        ConsultDetailActivity.launch(requireContext(), data)
    }

    /**
     * 打开案例列表界面
     */
    override fun visitCaseList() {
        startActivity(Intent(this.context, ConsultCaseActivity::class.java))
    }

    /**
     * 打开会诊专家详情界面
     */
    override fun visitConsultantDetail(data: Consultant) {
        // The consultant travels under the "key_consultants" extra; nothing starts if the fragment
        // has no context.
        val intent = Intent(this.context, ConsultantDetailActivity::class.java)
        intent.putExtra("key_consultants", data)
        val context = this.context
        context?.startActivity(intent)
    }

    /**
     * 打开会诊专家列表界面
     */
    override fun visitConsultantList() {
        // The parent screen shows the consultant list when it receives this result key.
        parentFragmentManager.setFragmentResult("toConsultant", Bundle.EMPTY)
    }

    /**
     * 打开热点知识列表界面
     */
    override fun visitHotspot(data: String?) {
        // A null id becomes 0; a non-numeric string makes toInt throw NumberFormatException.
        var itemId = 0
        if (data != null) {
            itemId = data.toInt()
        }
        HotKnowledgeActivity.launch(this@RecommendFragment.context, itemId)
    }


    /**
     * 打开解读书单详情界面
     */
    override fun visitinterperBookDetail(data: HomeInterperBook?) {
        // A null book passes a null id to the detail screen.
        InterperBookDetailsActivity.launch(context, data?.interpretId)
    }

    /**
     * 打开解读书单列表界面
     */
    override fun visitInterperBookList() {
        // Repeated taps that isFastClick flags are dropped.
        val blocked = ClickUtils.isFastClick()
        if (blocked) return
        val intent = Intent(this.context, InterperBookActivity::class.java)
        val context = this.context
        context?.startActivity(intent)
    }

    /**
     * 打开精彩讲座详情界面
     */
    override fun visitLectureDetail(data: LectureEntity?) {
        H5Activity.launch(this.context, data?.lectureUrl)
    }

    /**
     * 打开精彩讲座列表界面
     */
    override fun visitLectureList() {
        // Same mechanism as visitConsultantList, with the key "toLecture".
        parentFragmentManager.setFragmentResult("toLecture", Bundle.EMPTY)
    }

    /**
     * 打开直播间详情界面
     */
    override fun visitLiveDetail(data: Int?) {
        // Does not navigate itself; the status request ends in the liveState observer, which opens
        // the page. Null ids are ignored.
        if (data != null) {
            viewModel.getLiveStatus(data)
        }
    }

    /**
     * 打开直播专题详情界面
     */
    override fun visitLiveTopicDetail(data: Int?) {
        if (data != null) {
            // Null topic ids are ignored.
            startActivity(LiveTopicActivity.intent { _, extrasSpec ->
                extrasSpec.topicColumnId = data
            })
        }
    }

    /**
     * 打开一周一次直播详情界面
     */
    override fun visitOneWeekDetail(data: WeekLive?) {
        System.out.println("dddddddddddd"+data?.columnId)
        // The string template turns a null entry or liveId into the text "null"; the refreshed
        // record arrives in the liveData observer in onViewCreated.
        weekBaseLive = data
        viewModelLive.refreshLiveData("${weekBaseLive?.liveId}")
    }

    /**
     * 打开无跳转数据界面
     */
    override fun visitRedirect(data: Redirect?) {
        // Null redirects are ignored; the login check applies only to non-null ones.
        if (data != null) {
            if (this.context.noLogin()) return
           data.navigate(
               this@RecommendFragment.context
           ) {
               // Live targets are routed through getLiveStatus, so they open via the liveState
               // observer like visitLiveDetail.
               viewModel.getLiveStatus(it)
           }
        }

    }

    /**
     * 打开一周一次详情界面
     */
    override fun visitWeekDetail(data: String) {
        H5Activity.launch(this.context, data)
    }

    /**
     * 打开开启提醒功能
     */
    override fun visitWeekRemind() {
        val context = context
        // A new dialog is inflated on every call, and its switch starts from the current
        // notification setting.
        context?.let {
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null)
            val dialog = Dialog(it)
            dialog.setContentView(dialogView)
            val notificationEnabled = isNotificationEnabled(it)
            remind = dialogView.findViewById(R.id.cb)
            remind?.setChecked(notificationEnabled)
            // A tap opens system settings; the marketResult callback then resets the switch to the
            // real setting.
            remind?.setOnClickListener { startModifyState() }
            dialog.window!!.setBackgroundDrawable(BitmapDrawable())
            // A transparent window background lets the dialog_tips layout define the dialog's
            // visible shape.
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()
        }
    }


    /**
     * Uses the application context and reports the app-wide notification setting, not a single
     * channel.
     */
    private fun isNotificationEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context.applicationContext).areNotificationsEnabled()
    }

    /**
     * 打开系统通知设置界面
     */
    private fun startModifyState(){
        val activity = activity
        activity ?: return
        // Android 8.0 and newer open the app's notification settings page for this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
            intent.putExtra("android.provider.extra.CHANNEL_ID", activity.applicationInfo.uid)
            marketResult?.launch(intent)
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                val intent = Intent(Settings.ACTION_SETTINGS)
                marketResult?.launch(intent)
            } catch (exception: java.lang.Exception) {
                AppLogger.e(exception)
            }
        } else {
            // Android 6.0 to 7.1 open the app details page; if launching it throws, general
            // settings are tried next. Every branch goes through marketResult so the switch is
            // refreshed afterwards, and nothing opens while it is null.
            try {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", activity.packageName, null)
                marketResult?.launch(intent)
            } catch (exception: java.lang.Exception) {
                try {
                    val intent = Intent(Settings.ACTION_SETTINGS)
                    marketResult?.launch(intent)
                } catch (e: java.lang.Exception) {
                    AppLogger.e(e)
                }
            }
        }
    }

    /**
     * Failed status results are ignored; only a successful LiveColumnData navigates.
     */
    private fun toLiveDetailPage(data: ApiResult<LiveColumnData>) {
        data.onResult { value: LiveColumnData ->
            value.navigate(
                requireContext()
            )
        }
    }

    override fun onDestroy() {
        // Releases the launcher before the fragment is destroyed.
        marketResult?.unregister()
        super.onDestroy()
    }

}
