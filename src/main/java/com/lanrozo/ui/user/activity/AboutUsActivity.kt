/*
 * Runs the about screen: it shows the app version, checks for updates on request, offers to dial a
 * support number and opens agreement pages in H5Activity. Pressing update calls
 * viewModel.fetchData, and the versionData observer passes each result to checkData. checkData
 * then shows either an update dialog or a toast. AgreementSpan lets linked text open the same
 * agreement pages as the copy view.
 */
package com.lanrozo.ui.user.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.lanrozo.R
import com.lanrozo.bean.VersionData
import com.lanrozo.bean.other.AppUpdate
import com.lanrozo.databinding.ActivityAboutUsBinding
import com.lanrozo.dialog.MessageTipDialog
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.ui.main.UpdateDialogFragment
import com.lanrozo.viewmodel.AboutUsViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ToastUtils
import unnamed.onClick as setClickListener
import unnamed.setStatusBarColorDefault

class AboutUsActivity : AppCompatActivity() {

    private val viewModel: AboutUsViewModel by viewModel()
    private var mUpdateTipDialog: UpdateDialogFragment? = null

    /**
     * The update dialog is built from VersionData only the first time an update is needed and is
     * reused after that. Later checks therefore show the dialog with its first contents. When no
     * update is needed, a toast is shown instead.
     */
    private fun checkData(data: VersionData) {
        if (data.isUpdateNeeded) {
            if (mUpdateTipDialog == null) {
                val update = AppUpdate()
                update.androidDownloadUrl = data.latestAndroidDownloadUrl
                update.fileDomain = data.fileDomain
                update.latestVersionId = data.latestVersionId
                update.latestVersionDesc = data.latestVersionDesc
                update.updateStrategy = data.updateStrategy
                mUpdateTipDialog = UpdateDialogFragment.getInstance(update)
            }
            mUpdateTipDialog?.show(supportFragmentManager, "update")
        } else ToastUtils.show(this, "当前已经是最新版本")
    }

    /**
     * true opens the privacy page and false opens the service agreement page, both inside
     * H5Activity.
     */
    private fun pageToAgreement(isPrivacy: Boolean) {
        val url = if (isPrivacy)
            "https://api.company.example/static_html/userProtocol/privacy.html"
        else "https://api.company.example/static_html/userProtocol/service1.html"
        H5Activity.launch(this, url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColorDefault()
        binding.topBar.setNavigationOnClickListener { finish() }

        binding.version.text = "4.17.4"

        // Each versionData emission goes through onResult to checkData, so every fetch started by
        // the update view ends here.
        viewModel.versionData.observe(this) {
            it.onResult { value -> checkData(value) }
        }

        binding.flTel.setClickListener {
            // A dialog instance is taken from Koin on each tap; it then gets its title, its text
            // and the action for its confirm button.
            val dialog = get<MessageTipDialog>()
            dialog.setTitleText(getString(R.string.customer_number))
            dialog.setContentText("是否要拨打此电话？")
            dialog.setOnDialogButtonClickListener {
                // ACTION_DIAL only fills in the dialer, so the user still confirms the call and no
                // call permission is needed.
                val dialIntent = Intent("android.intent.action.DIAL", Uri.parse("tel:19900000000"))
                dialIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(dialIntent)
            }
            dialog.show(supportFragmentManager, "call")
        }

        binding.update.setClickListener {
            viewModel.fetchData()
        }

        // The copy view opens the service agreement, the same page as AgreementSpan with index 0.
        binding.copy.setClickListener {
            pageToAgreement(false)
        }
    }

    /**
     * Clickable span for agreement links: index 0 opens the service page, and any other index
     * opens the privacy page.
     */
    inner class AgreementSpan(private val index: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            pageToAgreement(index != 0)
        }

        /**
         * Removes the default underline and paints the link text in main_color.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(this@AboutUsActivity, R.color.main_color)
        }
    }

}
