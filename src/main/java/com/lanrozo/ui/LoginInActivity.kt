/*
 * Runs the login entry screen, which offers a phone login and a WeChat login, each allowed only
 * while rbRules is checked. The WeChat path asks UMShareAPI for the user's platform info, builds a
 * LoginParam from it and hands it to LoginViewModel.login. The result comes back through the
 * userData observer, which either stores the token and opens MainActivity, or opens
 * LoginPhoneActivity when the failure code is 999. Both LoginPhoneActivity launches share one
 * result launcher, and a RESULT_OK from it also ends in jumpToMain. The lock and unlock of the
 * login views is repeated in several places and must stay in step.
 */
package com.lanrozo.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.lanrozo.bean.LoginParam
import com.lanrozo.bean.user.WxUserInfo
import com.lanrozo.databinding.ActivityLoginInBinding
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.ui.main.MainActivity
import com.lanrozo.viewmodel.LoginViewModel
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ToastUtils
import unnamed.UserPrefs
import unnamed.ViewConstants as ViewVisibility
import unnamed.onClick as setClickAction
import unnamed.setStatusBarColorDefault

/**
 * 类描述：登录入口
 **/
class LoginInActivity : AppCompatActivity() {
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so every
     * listener and callback below works on the same binding.
     */
    private val binding by lazy { ActivityLoginInBinding.inflate(layoutInflater) }
    private val viewModel: LoginViewModel by viewModel()
    /**
     * Set only when WeChat authorisation completes; kept so that a code-999 login failure can pass
     * it on to LoginPhoneActivity.
     */
    private var wxInfo: WxUserInfo? = null
    /**
     * Registered in onCreate, before the activity is started, as registerForActivityResult
     * requires; set back to null in onDestroy, after which the safe-call launches do nothing.
     */
    private var loginResult: ActivityResultLauncher<Intent>? = null

    /**
     * 跳转首页
     */
    private fun jumpToMain() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("com.lanrozo.key_log", "com.lanrozo.login")
        startActivity(intent)
        // Finishing removes the login screen, so going back from MainActivity does not return
        // here.
        finish()
    }

    /**
     * 微信登录
     */
    private fun loginByWx() {
        // The install check happens before any view is locked, so this early return leaves the
        // buttons usable.
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.show(this, "您手机上还没安装微信")
            return
        }
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
            override fun onStart(share_media: SHARE_MEDIA) {
                // Locks the same views the userData observer locks, so a second tap cannot start
                // another authorisation while one is running.
                binding.flWx.isEnabled = false
                binding.tvWx.visibility = ViewVisibility.gone()
                binding.tvPhone.isEnabled = false
                binding.pb.visibility = ViewVisibility.visible()
            }

            override fun onComplete(share_media: SHARE_MEDIA, i: Int, data: Map<String, String>) {
                // Missing keys give null fields, and the value under "uid" is what gets sent as
                // userWx, through wxInfo's unionid.
                wxInfo = WxUserInfo(data["uid"], data["name"], data["iconurl"])
                val loginParam = LoginParam(
                    userWx = wxInfo?.unionid,
                    userNickname = wxInfo?.nickname,
                    userAvatar = wxInfo?.imgUrl
                )
                // The views stay locked after this call and are unlocked only when userData
                // reports a failure.
                viewModel.login(loginParam)
            }

            override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) {
                ToastUtils.show(this@LoginInActivity, "授权拒绝")
                // Undoes exactly what onStart changed, so the user can retry; onCancel below does
                // the same.
                binding.flWx.isEnabled = true
                binding.tvWx.visibility = ViewVisibility.visible()
                binding.tvPhone.isEnabled = true
                binding.pb.visibility = ViewVisibility.gone()
            }

            override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
                ToastUtils.show(this@LoginInActivity, "取消微信登陆")
                binding.flWx.isEnabled = true
                binding.tvWx.visibility = ViewVisibility.visible()
                binding.tvPhone.isEnabled = true
                binding.pb.visibility = ViewVisibility.gone()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColorDefault(true)
        setContentView(binding.root)
        // End offsets are exclusive, so the first span covers characters 6 to 11 and the second 13
        // to 18 of login_policy_content; these offsets must follow that string's text, and an end
        // past its length makes setSpan throw.
        val policyText =
            SpannableString(getString(com.lanrozo.R.string.login_policy_content)).apply {
                setSpan(LinkSpan(0), 6, 12, ViewVisibility.spanFlags())
                setSpan(LinkSpan(1), 13, 19, ViewVisibility.spanFlags())
            }
        binding.tvTips.text = policyText
        // Without this, tapping a link would leave the default highlight behind it.
        binding.tvTips.highlightColor = Color.TRANSPARENT
        // ClickableSpan clicks are only delivered to LinkSpan when the TextView has
        // LinkMovementMethod.
        binding.tvTips.movementMethod = LinkMovementMethod.getInstance()
        loginResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // LoginPhoneActivity returns RESULT_OK only after its own child screen does, so any
            // other result keeps this screen open.
            if (it?.resultCode == Activity.RESULT_OK) {
                jumpToMain()
            }
        }
        binding.tvPhone.setClickAction {
            if (!binding.rbRules.isChecked) {
                ToastUtils.show(this, "请阅读和同意服务协议和隐私协议")
            } else {
                loginResult?.launch(Intent(this, LoginPhoneActivity::class.java))
            }
        }
        binding.flWx.setClickAction {
            if (!binding.rbRules.isChecked) {
                ToastUtils.show(this, "请阅读和同意服务协议和隐私协议")
            } else {
                loginByWx()
            }
        }
        // Every emission first locks both login buttons and shows the progress bar; on failure
        // they are unlocked again so the user can retry.
        viewModel.userData.observe(this) {
            binding.flWx.isEnabled = false
            binding.tvWx.visibility = ViewVisibility.gone()
            binding.tvPhone.isEnabled = false
            binding.pb.visibility = ViewVisibility.visible()
            it.onResult { data ->
                UserPrefs.userToken = data.token ?: ""
                jumpToMain()
            }
            it.onFailure { code, msg ->
                binding.flWx.isEnabled = true
                binding.tvWx.visibility = ViewVisibility.visible()
                binding.tvPhone.isEnabled = true
                binding.pb.visibility = ViewVisibility.gone()
                // With wxInfo attached, LoginPhoneActivity shows its bind text; for any other code
                // only the message is shown.
                if (code == 999) {
                    val intent = Intent(this, LoginPhoneActivity::class.java)
                    if (wxInfo != null) {
                        intent.putExtra("wx", wxInfo)
                    }
                    loginResult?.launch(intent)
                } else {
                    ToastUtils.show(this, msg)
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(this).release();
        // Unregistered here because it was registered against this activity; the launcher is then
        // cleared so it is not reused.
        loginResult?.unregister()
        loginResult = null
    }

    /**
     * Index 0 is the first span set in onCreate and opens the service page; any other index opens
     * the privacy page in H5Activity.
     */
    inner class LinkSpan(val index: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (index == 0) {
                H5Activity.launch(this@LoginInActivity, "https://api.company.example/app_html/userProtocol/service1.html")
            } else {
                H5Activity.launch(this@LoginInActivity, "https://api.company.example/app_html/userProtocol/privacy.html")
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Keeps the default link drawing from super and only drops the underline and applies
            // main_color.
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(this@LoginInActivity, com.lanrozo.R.color.main_color)
        }

    }

}
