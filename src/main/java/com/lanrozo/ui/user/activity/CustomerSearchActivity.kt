/*
 * Builds a customer lookup screen in code: a title bar whose back icon closes the activity, a card
 * holding a single-line phone input, and a result text below. Each edit to the input is trimmed
 * and checked. A valid phone number starts a lookup through the injected repository and hides the
 * keyboard. Any other value clears the result. The lookup runs in the lifecycle scope and ends in
 * either onSuccess or onFailure, and both write only to the shared result view.
 */
package com.lanrozo.ui.user.activity

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.updatePadding
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope

import com.common.anko.dp
import com.common.anko.dp as toPx
import com.common.view.CardFrameLayout
import com.lanrozo.R
import com.lanrozo.bean.CustomerSearch
import com.lanrozo.view.TitleBar

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

import unnamed.ApiRepository
import unnamed.ViewConstants.centerHorizontal
import unnamed.ViewConstants.centerVertical
import unnamed.isPhoneNumber
import unnamed.ViewConstants.matchParent
import unnamed.ViewConstants.phoneInputType
import unnamed.setStatusBarColorDark
import unnamed.ViewConstants.vertical
import unnamed.ViewConstants.wrapContent

/**
 * 客户查询
 */
class CustomerSearchActivity : AppCompatActivity() {
    /**
     * Assigned near the end of onCreate, after the input's listener is attached; the listener
     * reads it only when text changes, which happens after onCreate has finished.
     */
    private lateinit var tv: TextView
    private val repository: ApiRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColorDark(darkMode = true)
        setContentView(LinearLayout(this).apply {
            layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
            orientation = vertical
            addView(TitleBar(context).apply {
                layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
                title = "顾客查询"
                setNavigationIcon(ContextCompat.getDrawable(
                    this@CustomerSearchActivity,
                    R.mipmap.ic_back_grey
                ))
                setNavigationOnClickListener {
                    finish()
                }
            })
            addView(CardFrameLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
                setRadius(dp(10))
                setShadowAlpha(0.5f)
                setShadowElevation(dp(10))
                background = ColorDrawable(Color.WHITE)
                // The view's params are plain ViewGroup.LayoutParams here, so this first call
                // wraps them in new MarginLayoutParams carrying the same width and height, then
                // sets the start and end margins.
                layoutParams = layoutParams.marginLayoutParams {
                    MarginLayoutParamsCompat.setMarginEnd(this, 20.toPx())
                    MarginLayoutParamsCompat.setMarginStart(this, 20.toPx())
                }
                // The params are already margin params by now, so the helper changes this same
                // object and keeps the start and end margins set just above.
                layoutParams = layoutParams.marginLayoutParams {
                    topMargin = 20.toPx()
                }
                addView(AppCompatEditText(context).apply {
                    layoutParams = ViewGroup.LayoutParams(matchParent, dp(45))
                    updatePadding(left = dp(8).toPx())
                    updatePadding(right = dp(8).toPx())
                    gravity = centerVertical
                    hint = "请输入手机号码查询"
                    textSize = 15f
                    setTextColor(ContextCompat.getColor(context, R.color.mine_shaft))
                    setHintTextColor(
                        ContextCompat.getColor(
                            this@CustomerSearchActivity,
                            R.color.color909090
                        )
                    )
                    inputType = phoneInputType
                    maxLines = 1
                    isSingleLine = true
                    background = null
                    // The safe cast leaves this null if the service is not an InputMethodManager,
                    // and the safe call below then skips hiding the keyboard.
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    // Runs after every edit. Leading and trailing spaces are dropped before the
                    // check. Each value that passes launches its own search, so typing one more
                    // valid digit starts another request.
                    addTextChangedListener(afterTextChanged = {
                        val trim = text.toString().trim()
                        if (trim.isNotEmpty() && trim.isPhoneNumber()) {
                            search(trim)
                            imm?.hideSoftInputFromWindow(windowToken, 0)
                        } else {
                            tv.text = ""
                        }
                    })
                })
            })
            tv = AppCompatTextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
                updatePadding(bottom = 20.toPx())
                gravity = centerHorizontal
                textSize = 15f
            }.also { addView(it) }
        })
    }

    private fun search(trim: String) {
        // Exceptions thrown inside the coroutine go through this handler to onFailure with the
        // throwable's message, which may be null. Failures that the repository reports come
        // through result.onFailure instead.
        lifecycleScope.launch(CoroutineExceptionHandler { _, throwable ->
            onFailure(throwable.message)
        }) {
            val result = repository.getCustomerInfo(trim)
            result.onResult {
                onSuccess(it)
            }
            result.onFailure { _, message ->
                onFailure(message)
            }
        }
    }

    private fun onSuccess(it: CustomerSearch) {
        // If clientExist is true, the text says the customer is already an intended customer and
        // cannot be developed, shown in red. If false, it says no intent record was found and the
        // customer can be developed, shown in blue.
        tv.text = if (it.clientExist) "查询到该客户已成为我们的意向客户，不可开发" else "未查询到该客户的意向信息，可开发"
        tv.setTextColor(Color.parseColor(if (it.clientExist) "#FD0202" else "#0574FE"))
    }

    /**
     * A null message leaves the result view empty, and the grey color marks the result as neither
     * outcome of a completed lookup.
     */
    private fun onFailure(message: String?) {
        tv.text = message
        tv.setTextColor(ContextCompat.getColor(tv.context, R.color.color666666))
    }
}

/** These params as margin params (the same object when they already are), after [block] has set them. */
private inline fun ViewGroup.LayoutParams.marginLayoutParams(block: ViewGroup.MarginLayoutParams.() -> Unit) =
    ((this as? ViewGroup.MarginLayoutParams) ?: ViewGroup.MarginLayoutParams(this)).apply(block)
