/*
 * Screen where the user enters an SMS verification code for the phone number in the "tel" extra,
 * with an optional WxUserInfo from the "wx" extra. On creation it asks LoginViewModel for a code.
 * It observes codeResult to show whether the code was sent, and to start a 60-tick countdown that
 * gates the resend label. When the code field reports input, it calls login with the code and the
 * extra's fields. A userData success stores the token, returns RESULT_OK and finishes, while a
 * failure swaps the progress dialog for an error tip.
 */
package com.lanrozo.ui

import android.app.Activity
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.common.view.TipDialog
import com.lanrozo.R
import com.lanrozo.bean.LoginParam
import com.lanrozo.bean.user.WxUserInfo
import com.lanrozo.databinding.ActivityLoginCheckBinding
import com.lanrozo.viewmodel.LoginViewModel
import kotlinx.coroutines.Job
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AppLogger
import unnamed.UserPrefs
import unnamed.countdownFlow
import unnamed.onClick
import unnamed.ViewConstants.sendingVisibility
import unnamed.ViewConstants.sentVisibility
import unnamed.setStatusBarColorDefault

/**
 * 验证码输入需要页面
 */
class LoginCheckActivity : AppCompatActivity() {

    private val binding by lazy { ActivityLoginCheckBinding.inflate(layoutInflater) }
    /**
     * Kept so onDestroy can cancel the countdown before the activity goes away.
     */
    private var mCountdownJob: Job? = null
    private var wxInfo: WxUserInfo? = null
    var phoneStr: String? = null
    /**
     * One field holds both the progress dialog and the error dialog, so each new dialog first
     * dismisses whatever is still showing.
     */
    var dialog: TipDialog? = null

    // 使用 Koin 注入 ViewModel
    private val viewModel by viewModel<LoginViewModel>()

    companion object {
        // Passed to sendCode as the method: BIND when a WxUserInfo came with the intent, LOGIN
        // otherwise.
        private const val METHOD_BIND = "BIND"
        private const val METHOD_LOGIN = "LOGIN"
    }

    /**
     * 隐藏输入法
     */
    private fun hideSoftInput() {
        // Hiding needs the window token of the focused view, so nothing happens when no view has
        // focus.
        currentFocus?.let {
            val inputMethodManager: InputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                it.windowToken, 0
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColorDefault(true)
        // If "tel" is missing, sendCode requests nothing, but login still builds a LoginParam with
        // a null phone.
        phoneStr = intent.getStringExtra("tel")
        wxInfo = intent.getParcelableExtra("wx")

        binding.ibNavigation.onClick { finish() }
        // tvTime is both the countdown label and the resend button; count() disables it while
        // ticking.
        binding.tvTime.onClick { sendCode() }

        binding.pswEt.setOnInputTextListener {
            // 隐藏键盘
            hideSoftInput()
            dialog?.dismiss()
            dialog = TipDialog.Builder(this).setType(1)
                .setMessage("正在登录...").create(false)
            dialog?.show()
            // Without a WxUserInfo, the unionid, nickname and image fields are all null.
            val loginParam = LoginParam(
                phoneStr, it.toString(), wxInfo?.unionid, wxInfo?.nickname, wxInfo?.imgUrl
            )
            // 使用 ViewModel 进行登录
            viewModel.login(loginParam)
        }

        viewModel.codeResult.observe(this) {
            it.onSuccess { _, _ ->
                binding.tvNumber.text =
                    String.format(getString(R.string.yzm_broadcasted), phoneStr)
                binding.tvTime.visibility = sentVisibility()
                count()
            }
            // On failure the label becomes an enabled resend option at once, with no countdown, so
            // the user can retry immediately.
            it.onFailure { code, msg ->
                binding.tvNumber.text = getString(R.string.yzm_send_fail)
                AppLogger.d(msg ?: "")
                binding.tvTime.visibility = sentVisibility()
                binding.tvTime.text = getString(R.string.send_again)
                binding.tvTime.setTextColor(
                    ContextCompat.getColor(binding.tvTime.context, R.color.main_color)
                )
                binding.tvTime.isEnabled = true
            }
        }
        viewModel.userData.observe(this) {
            it.onResult { data ->
                UserPrefs.userToken = data.token ?: ""
                dialog?.dismiss()
                setResult(Activity.RESULT_OK)
                finish()
            }
            it.onFailure { code, msg ->
                if (dialog != null) dialog?.dismiss()
                dialog = TipDialog.Builder(this).setType(3)
                    .setMessage(msg)
                    .create(false)
                dialog?.show(1500)
            }
        }

        // 发送验证码
        sendCode()

        // Posting waits until the field is attached and has a window token, then focuses it while
        // keeping the keyboard closed.
        binding.pswEt.post {
            // 手动聚焦
            binding.pswEt.requestFocus()
            // 隐藏键盘
            (getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                binding.pswEt.windowToken, 0
            )
        }

    }

    private fun sendCode() {
        binding.tvNumber.text = getString(R.string.yzm_sending)
        binding.tvTime.visibility = sendingVisibility()
        val method = if (wxInfo != null) {
            METHOD_BIND
        } else METHOD_LOGIN
        phoneStr?.let { viewModel.sendCode(it, method) }
    }

    fun count() {
        // The countdown runs 60 ticks. Each tick writes the remaining count into send_interval,
        // grey and disabled; onFinish restores the enabled resend state. Because it runs in
        // lifecycleScope, it also stops with the activity.
        mCountdownJob = countdownFlow(60, lifecycleScope, onTick = { i ->
            binding.tvTime.text = String.format(getString(R.string.send_interval), i)
            binding.tvTime.setTextColor(
                ContextCompat.getColor(binding.tvTime.context, R.color.color909090)
            )
            binding.tvTime.isEnabled = false
        }, null, onFinish = {
            binding.tvTime.text = getString(R.string.send_again)
            binding.tvTime.setTextColor(
                ContextCompat.getColor(binding.tvTime.context, R.color.main_color)
            )
            binding.tvTime.isEnabled = true
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // 停止倒计时任务
        mCountdownJob?.cancel()
        mCountdownJob = null
        dialog?.dismiss()
    }

    override fun onPause() {
        super.onPause()
        // Closes the keyboard whenever the screen leaves the foreground.
        hideSoftInput()
    }
}
