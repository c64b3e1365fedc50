/*
 * Loads a live topic's catalog, turns it into a LiveTopicState for display, and runs play
 * confirmation and the two payment calls through ApiRepository on viewModelScope. Each launch
 * pairs with an error handler that posts into the matching internal LiveData. pay and
 * zeroDollarsPay read the column id from the current topic state, so getLiveTopic must have
 * delivered a state first or they do nothing.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.LiveItem
import com.lanrozo.bean.LiveTopicCatalog
import com.lanrozo.bean.PayField
import com.lanrozo.bean.Section
import com.lanrozo.bean.pay.PayResult
import kotlinx.coroutines.launch
import unnamed.ApiRepository
import unnamed.ImageUrls
import unnamed.LiveColumnLauncher

@Suppress("MemberVisibilityCanBePrivate")
class LiveTopicViewModel(private val repository: ApiRepository) : ViewModel() {
    internal val _liveTopicObserver = MutableLiveData<LiveTopicState>()
    internal val _confirmObserver = MutableLiveData<ApiResult<*>>()
    internal val _thirdPayObserver = MutableLiveData<ApiResult<PayResult>>()
    internal val _zeroPayObserver = MutableLiveData<ApiResult<String?>>()

    val liveTopicObserver: LiveData<LiveTopicState> = _liveTopicObserver
    val confirmObserver: LiveData<ApiResult<*>> = _confirmObserver
    val thirdPayObserver: LiveData<ApiResult<PayResult>> = _thirdPayObserver
    val zeroPayObserver: LiveData<ApiResult<String?>> = _zeroPayObserver

    fun getLiveTopic(columnId: Int) {
        viewModelScope.launch(TopicErrorHandler(this)) {
            repository.getLiveTopicDetail(columnId).onResult {
                _liveTopicObserver.postValue(LiveTopicState(it))
            }
        }
    }

    fun confirm(liveId: String?) {
        // A null id returns without starting a request, so nothing is posted.
        if (liveId == null) return
        viewModelScope.launch(ConfirmErrorHandler(this)) {
            // apply returns the same result after setting ext, so the observer sees which live id
            // was confirmed.
            _confirmObserver.postValue(repository.playConfirm(liveId).apply { ext = liveId })
        }
    }

    fun pay(paymentMethod: String) {
        // value is the last delivered state, not one still pending from postValue; with no state
        // or a null columnId nothing is sent.
        liveTopicObserver.value?.columnId?.let { courseId ->
            val field = PayField()
            field.productType = 4
            field.productId = "$courseId"
            field.paymentMethod = paymentMethod

            viewModelScope.launch(ThirdPayErrorHandler(this)) {
                _thirdPayObserver.postValue(repository.pay(field))
            }
        }
    }

    fun zeroDollarsPay() {
        liveTopicObserver.value?.columnId?.let { courseId ->
            viewModelScope.launch(ZeroPayErrorHandler(this)) {
                _zeroPayObserver.postValue(repository.zeroDollarsPay("$courseId"))
            }
        }
    }

    /**
     * Flattens the catalog's chapters into one list: each chapter adds a header Section with its
     * title, then one Section per item. Example: chapters with 3 and 2 items give 7 sections, 2
     * chapter titles and an itemCount of 5.
     */
    class LiveTopicState(catalog: LiveTopicCatalog) {
        val columnId = catalog.columnId
        val chapterTitles = mutableListOf<String>()
        val sections = mutableListOf<Section<LiveItem>>()
        val lessonCount = catalog.lessonCount
        val studentCount = catalog.studentCount
        /**
         * True only when the catalog's flag equals exactly 1; isPurchased below follows the same
         * rule.
         */
        val isFree = catalog.isFree == 1
        var freeItemCount = 0
        val displayOrder = catalog.displayOrder
        val price = catalog.columnPrice
        val isPurchased = catalog.purchaseStatus == 1
        /**
         * Computed on first read and then fixed, so later additions to the mutable lists are not
         * counted.
         */
        val itemCount by lazy {
            sections.size - chapterTitles.size
        }

        val title: String = catalog.title

        val description: String = catalog.description

        val images = catalog.images

        val subtitle: String = catalog.subtitle

        val backgroundUrl: String = ImageUrls.resolve(catalog.columnBgImg)
        val coverUrl: String = ImageUrls.resolve(catalog.columnCoverImg)

        /**
         * Falls back to 0 when parseDateTime returns null.
         */
        val startTime = LiveColumnLauncher.parseDateTime(catalog.startTime)?.time ?: 0L

        init {
            catalog.chapters.forEach { chapter ->
                val title = chapter.title.also {
                    chapterTitles += it
                }

                val header = Section<LiveItem>(true).apply {
                    headerText = title
                }
                sections += header
                chapter.items.forEach { item ->
                    sections += Section<LiveItem>(false).apply {
                        this.data = item
                    }

                    // Counts items with liveStatus 1 across all chapters; headers are never
                    // counted.
                    if (item.liveStatus == 1) {
                        freeItemCount++
                    }
                }
            }
        }
    }
}
