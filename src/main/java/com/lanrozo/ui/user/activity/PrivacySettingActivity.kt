/*
 * Shows the privacy and agreement options. A checkbox mirrors UserPrefs.personalized, four entries
 * open fixed web pages in H5Activity, and one opens this app's system settings page. A confirmed
 * withdrawal clears the privacy consent flag and relaunches the app in a new process.
 */
package com.lanrozo.ui.user.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.lanrozo.databinding.ActivityPrivacySettingBinding
import com.lanrozo.dialog.MessageTipDialog
import com.lanrozo.ui.main.H5Activity
import kotlin.system.exitProcess
import org.koin.android.ext.android.getKoin
import unnamed.UserPrefs
import unnamed.onClick
import unnamed.setStatusBarColorDefault

class PrivacySettingActivity : AppCompatActivity() {

    private val binding by lazy { ActivityPrivacySettingBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initEvent()
    }

    private fun initEvent() {
        setStatusBarColorDefault(true)

        binding.topBar.setNavigationOnClickListener { onBackPressed() }

        // The checkbox starts from the stored preference rather than from any saved view state.
        binding.cb.isChecked = UserPrefs.personalized

        binding.privacy.onClick {
            H5Activity.launch(this, "https://api.company.example/app_html/userProtocol/privacy.html")
        }

        binding.agreement.onClick {
            H5Activity.launch(this, "https://api.company.example/app_html/userProtocol/service1.html")
        }

        binding.thirdManifest.onClick {
            H5Activity.launch(this, "https://api.company.example/app_html/userProtocol/third_manifest.html")
        }

        binding.userInfoManifest.onClick {
            H5Activity.launch(this, "https://api.company.example/app_html/userProtocol/user_info_manifest.html")
        }

        binding.cb.onClick {
            // The handler flips the checked state itself and then stores that state, so after a
            // click the preference equals what the checkbox shows.
            binding.cb.isChecked = !binding.cb.isChecked
            UserPrefs.personalized = binding.cb.isChecked
        }

        binding.rollbackPrivacy.onClick {
            getKoin()
                .get<MessageTipDialog>(MessageTipDialog::class, null, null)
                .apply {
                    setTitleText("提示")
                    setContentText("确定要撤回隐私协议吗？")
                    // Only the dialog's confirm button leads to a restart, and cancel just closes
                    // the dialog.
                    setOnDialogButtonClickListener {
                        restartApp(this@PrivacySettingActivity)
                    }
                    setShowCancel(true)
                }
                .show(supportFragmentManager, "rollback_privacy")
        }

        binding.permission.onClick {
            //启动管理系统权限页面
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The "package:" URI points the system settings screen at this app's own details page.
            intent.data = Uri.parse("package:$packageName")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Any exception from starting the settings screen is caught, so the tap then does
            // nothing.
            try {
                startActivity(intent)
            } catch (e: Exception) {

            }
        }
    }

    private fun restartApp(activity: PrivacySettingActivity) {
        //重新启动应用
        UserPrefs.privacyAgree = false
        val packageManager = activity.packageManager
        // Throws if the package has no launch intent.
        val intent = packageManager.getLaunchIntentForPackage(activity.packageName)!!
        val resolveInfoList = packageManager.queryIntentActivities(intent, 0)
        // With an empty result the method returns without restarting, and the user remains on this
        // screen.
        if (resolveInfoList != null && resolveInfoList.isNotEmpty()) {
            val resolveInfo = resolveInfoList[0]
            val activityName = resolveInfo.activityInfo.name
            val startIntent = Intent(Intent.ACTION_MAIN, null)
            startIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            startIntent.setPackage(activity.packageName)
            startIntent.setClassName(activity.packageName, activityName)
            // CLEAR_TASK together with NEW_TASK starts the launcher activity in a fresh task in
            // place of the current back stack.
            startIntent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK
            )
            activity.startActivity(startIntent)
            android.os.Process.killProcess(android.os.Process.myPid())
            // Only reached if killProcess hasn't already ended the process.
            exitProcess(0)
        }
    }
}
