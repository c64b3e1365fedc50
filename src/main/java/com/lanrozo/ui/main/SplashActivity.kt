/*
 * Picks the first screen at launch. Until privacy consent is stored, it shows PolicyDialogFragment
 * and waits for that dialog's fragment result to call next(); with consent already stored,
 * onCreate calls next() directly. next() either asks SplashViewModel to refresh the user, whose
 * answer arrives through userObserver, or opens login after a pause. A successful refresh is saved
 * to UserPrefs before MainActivity opens.
 */
package com.lanrozo.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.lanrozo.ui.LoginInActivity
import com.lanrozo.viewmodel.SplashViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.UserPrefs

class SplashActivity : AppCompatActivity() {
    private val viewModel: SplashViewModel by viewModel()

    private val isPrivacyShowed = AtomicBoolean(false)

    /**
     * The refresh is tried only when there is both a cached user and a non-empty token.
     * lifecycleScope cancels the 2000 ms wait if the activity is destroyed first.
     */
    private fun next() {
        if (UserPrefs.userInfo != null && UserPrefs.userToken.isNotEmpty()) {
            viewModel.getUserData()
        } else {
            lifecycleScope.launch {
                delay(2000L)
                startActivity(Intent(this@SplashActivity, LoginInActivity::class.java))
                finish()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish() // Activity was brought to front and not created
            return
        }

        // Registered with this activity as lifecycle owner, so the dialog's consent result runs
        // next().
        supportFragmentManager.setFragmentResultListener(
            "com.lanrozo.policy_agree",
            this
        ) { _, _ ->
            next()
        }

        val observer = viewModel.userObserver

        // Observed before next() runs, and before the policy check returns early, so the result of
        // getUserData is not missed when next() runs after consent.
        observer.observe(this) {
            it.onSuccess { _, result ->
                UserPrefs.userInfo = result
                startActivity(
                    Intent(this, MainActivity::class.java)
                )
                finish()
            }
            // A cached user opens the main screen whatever the code is; only when there is none
            // does code 1100 also clear the session before going to login.
            it.onFailure { code, msg ->

                if (UserPrefs.userInfo != null) {
                    // 有本地用户信息，直接进入主页
                    startActivity(
                        Intent(this, MainActivity::class.java)
                    )
                } else {
                    when (code) {
                        1100 -> {
                            // 清除用户信息 跳转登录
                            UserPrefs.clearUserSession()
                            startActivity(
                                Intent(this, LoginInActivity::class.java)
                            )
                        }

                        else -> {
                            // 跳转登录
                            startActivity(
                                Intent(this, LoginInActivity::class.java)
                            )
                        }
                    }
                }
                finish()
            }
        }

        if (!UserPrefs.privacyAgree) {
            // getAndSet returns the old value, so this instance adds the dialog at most once.
            if (!isPrivacyShowed.getAndSet(true)) {
                val fragment = get<PolicyDialogFragment>()
                fragment.show(this.supportFragmentManager)
            }
            return
        }

        next()
    }
}
