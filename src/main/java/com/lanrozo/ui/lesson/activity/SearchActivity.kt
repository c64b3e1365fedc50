/*
 * Runs a search screen that shows hot keyword pages and saved search records while idle, and album
 * results with a trailing status row once a keyword is searched. Typing, the keyboard search
 * action, a hot keyword, a record, the retry row and the clear icon all lead to search(). search()
 * either asks the view model for results or, for blank text, resets the results and reloads
 * records. The view model's hotObserver, historyObserver and loadObserver feed the adapters.
 * Records are saved only by explicit actions, never by plain typing.
 */
package com.lanrozo.ui.lesson.activity

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.common.anko.dp
import com.common.anko.textWatcher
import com.common.decoration.RecyclerLinearDivider
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.lanrozo.R
import com.lanrozo.adapter.AlbumAdapter
import com.lanrozo.adapter.SearchHotAdapter
import com.lanrozo.adapter.SearchRecordAdapter
import com.lanrozo.adapter.StatusAdapter
import com.lanrozo.databinding.ActivitySearchBinding
import com.lanrozo.util.RecyclerViewHelper
import com.lanrozo.viewmodel.SearchViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.HotNavigatorAdapter
import androidx.core.content.ContextCompat
import unnamed.ViewConstants.hiddenState
import unnamed.hideKeyboard
import unnamed.isActivityGone
import unnamed.onClick
import unnamed.setStatusBarColorDefault
import unnamed.ViewConstants.visibleState

class SearchActivity : AppCompatActivity() {

    private val binding by lazy {
        ActivitySearchBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModel<SearchViewModel>()

    /**
     * The status row sits after the albums in the results list. This screen submits 1 when there
     * are results, 2 when empty, 3 on failure and 4 on reset. Only the empty and failed rows
     * trigger a retry.
     */
    private val stateAdapter by lazy {
        StatusAdapter {
            // retry the search from the empty (2) or failed (3) state
            if (it == 2 || it == 3) {
                // The retry uses the field's current text rather than the last searched keyword,
                // and stores it as a record as well.
                val keyword = binding.tvSearch.text.toString().trim()
                viewModel.search(keyword)
                viewModel.saveRecord(keyword)
            }
        }
    }

    private val albumAdapter by lazy {
        // Media type 0 opens the video course, and any other type opens the audio list. The
        // field's text is saved as a record only when a result is opened, so a typed search alone
        // leaves no record.
        AlbumAdapter(event = {
            if (isActivityGone()) return@AlbumAdapter
            if (it.albumMediaType == 0) {
                VideoCourseActivity.launch(this, it.albumId)
            } else {
                AudioListActivity.start(this, it.albumId)
            }
            viewModel.saveRecord(binding.tvSearch.text.toString().trim())
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColorDefault(true)

        viewModel.getSearchHot()

        val tvSearch = binding.tvSearch
        val editBackground = GradientDrawable().apply {
            val strokeWidth = 1.dp
            setStroke(strokeWidth, ContextCompat.getColor(this@SearchActivity, R.color.color909090))
            cornerRadius = (15.dp.dp).toFloat()
        }
        tvSearch.background = editBackground

        binding.tvBack.onClick {
            finish()
        }

        val indicator = binding.indicator
        // Tapping a category scrolls the hot list to that page and marks the tab as selected
        // directly.
        val hotIndicatorAdapter = HotNavigatorAdapter {
            binding.hot.smoothScrollToPosition(it)
            binding.indicator.onPageSelected(it)
        }
        val indicatorNavigator = CommonNavigator(this).apply {
            adapter = hotIndicatorAdapter
        }
        indicator.navigator = indicatorNavigator

        val hot = binding.hot
        val hotLayoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        hot.layoutManager = hotLayoutManager
        // The snap helper makes the horizontal hot list settle on one page at a time, so each
        // category fills one page.
        PagerSnapHelper().attachToRecyclerView(binding.hot)
        val searchHotAdapter = SearchHotAdapter {
            // setText also fires the text watcher further down, which searches the trimmed text
            // before this explicit search and save run.
            binding.tvSearch.setText(it)
            search(it)
            viewModel.saveRecord(it)
        }
        binding.hot.adapter = searchHotAdapter

        RecyclerViewHelper.bindRecyclerView(indicator, hot)

        // Tab titles come from each item's type, and pages come from its keywords, in the same
        // order. The insert notification starting at position 0 treats the pages as newly added to
        // an empty list.
        viewModel.hotObserver.observe(this) { result ->
            result.onResult { keywords ->
                hotIndicatorAdapter.setTitles(keywords.map { it.type })
                hotIndicatorAdapter.notifyDataSetChanged()
                searchHotAdapter.data = keywords.map { it.keywords }
                searchHotAdapter.notifyItemRangeInserted(0, keywords.size)
            }
        }

        binding.tvRecord.run {
            setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // A press counts as a clear only if it lands in the last 36dp of the
                        // header's width, less paddingStart. For example, at 3x density with width
                        // 360px and paddingStart 0, that is 108px, so only x > 252 clears every
                        // record and consumes the press.
                        if (event.x > width - paddingStart - 36.dp) {
                            viewModel.clearRecord()
                            true
                        } else {
                            false
                        }
                    }
                    else -> false
                }
            }
        }
        val flexLayoutManager = FlexboxLayoutManager(this).apply {
            flexWrap = FlexWrap.WRAP
        }
        binding.record.layoutManager = flexLayoutManager
        // A tapped record is filled in, searched and saved again. Long clicks do nothing.
        val recordAdapter = SearchRecordAdapter(
            event = {
                binding.tvSearch.setText(it)
                search(it)
                viewModel.saveRecord(it)
            },
            longClick = {}
        )
        binding.record.adapter = recordAdapter

        binding.rvResult.run {
            layoutManager = LinearLayoutManager(this@SearchActivity)
            adapter = ConcatAdapter(albumAdapter, stateAdapter)
            // The divider adds 15dp between rows of the combined album and status list.
            addItemDecoration(
                RecyclerLinearDivider(
                    15.dp,
                    0
                )
            )
        }

        viewModel.historyObserver.observe(this) {
            recordAdapter.submitList(it.map { record -> record.keyword })
        }

        viewModel.loadObserver.observe(this) { result ->
            result.onSuccess { _, data ->
                albumAdapter.submitList(data)
                // The empty state is chosen for both a null list and an empty one.
                if (data.isNullOrEmpty()) {
                    // empty state
                    stateAdapter.submit(2)
                } else {
                    stateAdapter.submit(1)
                }
            }
            // On failure, any earlier results are cleared so that only the failed row remains.
            result.onFailure { _, _ ->
                albumAdapter.submitList(emptyList())
                // failed state
                stateAdapter.submit(3)
            }
        }

        viewModel.getRecord()

        tvSearch.apply {
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setSingleLine()
            // Returning false lets the default editor action handling continue after the search.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    this@SearchActivity.hideKeyboard(currentFocus)
                    val keyword = text.toString().trim()
                    search(keyword)
                    viewModel.saveRecord(keyword)
                }
                false
            }
            setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (isClearEditEvent(this, event)) {
                            // Clearing the field fires the text watcher with empty text, so
                            // search() resets the screen.
                            setText(null)
                        }
                    }
                }
                // This calls the activity's onTouchEvent, not the field's. Whenever that returns
                // false, the field still handles the touch itself, for example to place the
                // cursor.
                super.onTouchEvent(event)
            }
            // The builder defines only afterTextChanged, and the anonymous watcher forwards all
            // three callbacks to it. Every edit, including each setText, therefore runs search()
            // without saving a record.
            val watcher = textWatcher {
                afterTextChanged { search(tvSearch.text.toString().trim()) }
            }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    watcher.afterTextChangedAction.invoke(s)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    watcher.beforeTextChangedAction.invoke(s, start, count, after)
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    watcher.onTextChangedAction.invoke(s, start, before, count)
                }
            })
        }
    }

    /**
     * The method reads compound drawable index 2, which is the right-hand drawable, and builds a
     * box of its intrinsic size. The box is flush against the right padding and centred between
     * the compound top and bottom paddings. For example, with width 600, paddingRight 20, a 40x40
     * icon, top 10 and bottom 90, the centre is 50 and the box is (540, 30, 580, 70). If there is
     * no drawable, as after search() removes it for empty text, the result is false.
     */
    private fun isClearEditEvent(editText: TextView, event: MotionEvent): Boolean {
        editText.compoundDrawables.getOrNull(2)?.let { drawable ->
            val borderHeight = drawable.intrinsicHeight
            val borderWidth = drawable.intrinsicWidth
            val top = editText.compoundPaddingTop
            val bottom = editText.height - editText.compoundPaddingBottom
            val center = top + (bottom - top) * 0.5
            return with(event) {
                Rect(
                    editText.width - editText.paddingRight - borderWidth,
                    (center - borderHeight * 0.5).toInt(),
                    editText.width - editText.paddingRight,
                    (center  + borderHeight * 0.5).toInt()
                ).contains(x.toInt(), y.toInt())
            }
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        // Hiding the keyboard here keeps it from staying open once the screen loses focus.
        hideKeyboard(currentFocus)
    }

    /**
     * A non-empty keyword shows the results list, adds the clear icon that isClearEditEvent tests
     * for, and starts the search. Empty text removes the icon, hides and empties the results,
     * sends status 4 and reloads the records shown in the idle view.
     */
    private fun search(keyword: String) {
        if (keyword.isNotEmpty()) {
            binding.rvResult.visibility = visibleState()
            binding.tvSearch.run {
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.icon_edit_delete,
                    0
                )
            }
            viewModel.search(keyword)
        } else {
            binding.tvSearch.run {
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
            binding.rvResult.visibility = hiddenState()
            albumAdapter.submitList(emptyList())
            // back to the initial state
            stateAdapter.submit(4)
            viewModel.getRecord()
        }
    }
}
