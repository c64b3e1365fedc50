/*
 * Collects a phone number, either for a plain phone login or, when a WxUserInfo arrives under
 * "wx", for binding a phone to that WeChat account, and picks the tip text to match. tvYzm is
 * enabled only while the trimmed input passes isPhoneNumber. Tapping it opens LoginCheckActivity
 * with the WeChat info and the number. A RESULT_OK from that screen is passed up as this
 * activity's own RESULT_OK before it finishes, which is what lets LoginInActivity move on to the
 * main screen.
 */
package com.lanrozo.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.common.anko.textWatcher
import com.lanrozo.bean.user.WxUserInfo
import com.lanrozo.databinding.ActivityLoginPhoneBinding
import unnamed.isPhoneNumber
import unnamed.onClick as setClickAction
import unnamed.setStatusBarColorDefault

/**
 * 类描述：登录
 **/
class LoginPhoneActivity : AppCompatActivity() {
    internal val binding by lazy { ActivityLoginPhoneBinding.inflate(layoutInflater) }
    private var wxUserInfo: WxUserInfo? = null
    private var loginResult: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColorDefault(true)
        // Stays null when the caller sent no "wx" extra, as the plain phone button in
        // LoginInActivity does.
        wxUserInfo = intent.getParcelableExtra("wx")
        // Registered during onCreate because registerForActivityResult must be called before the
        // activity is started.
        loginResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it?.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }
        binding.ibNavigation.setClickAction {
            finish()
        }
        binding.tvTip.text = if (wxUserInfo == null) getString(com.lanrozo.R.string.phone_number) else getString(
            com.lanrozo.R.string.bind_phone
        )
        val textWatcher = textWatcher {
            afterTextChanged {
                // The trimmed text is checked, so surrounding spaces neither block nor pass a
                // number; the enabled state and the background are always switched together.
                if (binding.et.text.toString().trim().isPhoneNumber()) {
                    binding.tvYzm.setEnabled(true)
                    binding.tvYzm.setBackgroundResource(com.lanrozo.R.drawable.bg_ff654f_20)
                } else {
                    binding.tvYzm.setEnabled(false)
                    binding.tvYzm.setBackgroundResource(com.lanrozo.R.drawable.bg_99ff654f_20)
                }
            }
        }
        // 将回调集合转发给系统的 TextWatcher
        binding.et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                textWatcher.afterTextChangedAction.invoke(editable)
            }

            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                textWatcher.beforeTextChangedAction.invoke(sequence, i, i1, i2)
            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                textWatcher.onTextChangedAction.invoke(sequence, i, i1, i2)
            }
        })
        binding.tvYzm.setClickAction {
            val intent = Intent(this, LoginCheckActivity::class.java)
            // "wx" is passed on even when wxUserInfo is null, so the next screen sees the same
            // login mode as this one.
            intent.putExtra("wx", wxUserInfo)
            // Trimmed the same way as in the validation above, so the number sent is the one that
            // passed isPhoneNumber.
            intent.putExtra("tel", binding.et.text.toString().trim())
            loginResult?.launch(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered with the activity it was registered on, then cleared so later safe-call
        // launches do nothing.
        loginResult?.unregister()
        loginResult = null
    }
}
