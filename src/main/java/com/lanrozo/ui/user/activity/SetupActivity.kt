/*
 * Settings screen that shows cache size, a notification checkbox, account entries and a logout
 * button. The checkbox never changes notifications itself. Clicking it opens a system settings
 * page through the marketResult launcher, and the launcher's callback reads the system flag again
 * to set the box. Account entries and logout depend on whether UserPrefs.userToken is empty, and
 * leaving for MainActivity always carries the same logout extra. The launcher is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.lanrozo.ui.user.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import com.lanrozo.databinding.ActivitySetupBinding
import com.lanrozo.ui.main.MainActivity
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import unnamed.AppLogger
import unnamed.CacheUtils
import com.lanrozo.widget.ConfirmDialog
import unnamed.MarketUtils
import unnamed.UserPrefs
import unnamed.setStatusBarColorDefault
import unnamed.onClick as singleClick

class SetupActivity : AppCompatActivity() {

    private val binding by lazy { ActivitySetupBinding.inflate(layoutInflater) }

    private var marketResult: ActivityResultLauncher<Intent>? = null

    /**
     * Reads the app-wide notification flag, so the checkbox reflects whether notifications are
     * enabled for the app as a whole.
     */
    private fun isNotificationEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context.applicationContext).areNotificationsEnabled()
    }

    /**
     * Picks a settings page by API level. API 26 and up opens the app's notification settings, and
     * API 22 and below opens general settings. API 23 to 25 opens the app details page and falls
     * back to general settings if that launch throws. Every launch goes through marketResult, so
     * nothing opens while it is null.
     */
    private fun startModifyState() {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.O) {
            //8.0及以上
            val intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, applicationInfo.uid)
            marketResult?.launch(intent)
        } else if (sdkInt <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // 5.1及以下
            try {
                val intent = Intent(Settings.ACTION_SETTINGS)
                marketResult?.launch(intent)
            } catch (e: Exception) {
                AppLogger.e(e)
            }
        } else {
            try {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", packageName, null)
                marketResult?.launch(intent)
            } catch (e: Exception) {
                try {
                    val intent = Intent(Settings.ACTION_SETTINGS)
                    marketResult?.launch(intent)
                } catch (e: Exception) {
                    AppLogger.e(e)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColorDefault(true)
        binding.topBar.setNavigationOnClickListener { onBackPressed() }

        // Cache size is read once here and read again after clearing in the llClear handler.
        binding.clearCache.text = CacheUtils.getCacheSize(this)
        // An empty token means no one is logged in, so the logout button is hidden.
        binding.bnExit.visibility =
            if (UserPrefs.userToken.isEmpty()) View.GONE else View.VISIBLE
        if (isNotificationEnabled(this)) {
            binding.cb.isChecked = true
        } else {
            binding.cb.isChecked = false
        }
        // A click toggles the box before this runs. The box is set back to the real system value
        // when the settings page returns.
        binding.cb.setOnClickListener {
            //前往系统设置
            startModifyState()
        }

        // Registered in onCreate, because the Activity Result API requires registration before the
        // activity is started. The callback ignores the result code, so any return re-reads the
        // flag.
        marketResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult())
        {
            it?.let {// 判断是否开启了通知权限
                val b: Boolean = isNotificationEnabled(this)
                if (b) {
                    binding.cb.isChecked = true
                } else {
                    binding.cb.isChecked = false
                }
            }
        }

        // Without a token, this sends the user to MainActivity with the logout extra and closes
        // this screen instead of opening personal info.
        binding.personInfo.singleClick {
            if (UserPrefs.userToken.isEmpty()) {
                startActivity(
                    Intent(
                        this,
                        MainActivity::class.java
                    ).putExtra("com.lanrozo.key_log", "com.lanrozo.key_logout")
                )
                finish()
            } else {
                startActivity(Intent(this, PersonalInfoActivity::class.java))
            }
        }
        // Follows the same token check as personInfo, but opens AccountSetActivity when a token is
        // present.
        binding.accountSet.singleClick {
            if (UserPrefs.userToken.isEmpty()) {
                startActivity(
                    Intent(
                        this,
                        MainActivity::class.java
                    ).putExtra("com.lanrozo.key_log", "com.lanrozo.key_logout")
                )
                finish()
            } else {
                startActivity(Intent(this, AccountSetActivity::class.java))
            }
        }
        binding.welcomeScore.singleClick {
            ConfirmDialog.AlertDialogBuilder(this).setMessage("即将打开应用商店").setPositiveListener {
                MarketUtils.openMarket(this, packageName)
            }.setNegativeListener(null).show()
        }
        // Clears the cache, then refreshes the label so it shows the size after clearing.
        binding.llClear.singleClick {
            CacheUtils.clearCache(this)
            binding.clearCache.text = CacheUtils.getCacheSize(this)
        }
        binding.aboutUs.singleClick {
            startActivity(Intent(this, AboutUsActivity::class.java))
        }
        binding.privacy.singleClick {
            startActivity(Intent(this, PrivacySettingActivity::class.java))
        }
        binding.bnExit.singleClick {
            ConfirmDialog.AlertDialogBuilder(this).setMessage("您确定要退出吗？")
                .setPositiveListener {
                    // On confirmation, user info and the session are cleared first, then the
                    // WeChat authorization is removed through UMShareAPI. Only after that does the
                    // screen restart MainActivity with the logout extra and finish.
                    UserPrefs.userInfo = null
                    UserPrefs.clearUserSession()
                    UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null)
                    startActivity(
                        Intent(
                            this,
                            MainActivity::class.java
                        ).putExtra("com.lanrozo.key_log", "com.lanrozo.key_logout")
                    )
                    finish()
                }
                .setNegativeListener(null)
                .show()
        }
    }

    override fun onDestroy() {
        // Unregisters the launcher before super.onDestroy, so no result callback is tied to this
        // destroyed activity.
        marketResult?.unregister()
        super.onDestroy()
    }
}
