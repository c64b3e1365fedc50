/*
 * getInstance packs the AppUpdate into the arguments, and onCreate reads it back, which fixes
 * whether the dialog is forced. Tapping the sure button binds UpdateDownloadService through the
 * application context. Once connected, the binder starts the download with listener, whose
 * callbacks drive the progress bar, unbind the service, install the file, and then re-enable or
 * close the dialog. The bound flag, shared by the click, the connection and unbind, lets
 * unbindService run at most once per bind.
 */
package com.lanrozo.ui.main

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.bean.other.AppUpdate
import com.lanrozo.databinding.FragmentUpdateDialogBinding
import com.lanrozo.provider.UpdateFileProvider
import com.lanrozo.service.UpdateDownloadService
import core.app.download.DownloadListener
import java.io.File
import unnamed.ViewConstants.gone
import unnamed.ViewConstants.visible
import unnamed.onClick

/**
 * The new-version prompt: version and notes, "update now" downloads the APK through
 * UpdateDownloadService with the progress shown in the bar, then opens the installer. With the
 * forced strategy (2) it cannot be cancelled.
 */
class UpdateDialogFragment : DialogFragment(R.layout.fragment_update_dialog) {
    private val binding by viewBinding(FragmentUpdateDialogBinding::bind)

    private var appUpdate: AppUpdate? = null
    private var bound = false

    /**
     * A missing AppUpdate counts as not forced, since null never equals 2.
     */
    private val isForce get() = appUpdate?.updateStrategy == 2

    private val listener = object : DownloadListener {
        override fun onStart() {
            binding.npb.progress = 0
        }

        override fun onProgress(progress: Int) {
            // Callbacks may arrive after the view is gone, so UI updates here are guarded by view
            // != null.
            if (view != null) binding.npb.progress = progress
        }

        override fun onComplete(file: File) {
            unbind()
            context?.let { UpdateFileProvider.installApk(it, file) }
            // A normal update closes the dialog, allowing state loss because the callback may come
            // after state is saved; a forced one stays open with its buttons re-enabled.
            if (!isForce) dismissAllowingStateLoss() else if (view != null) setButtons(true)
        }

        override fun onError(message: String) {
            // On failure the buttons come back so the user can tap update again; the progress bar
            // stays visible.
            unbind()
            if (view != null) setButtons(true)
        }
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // Without an AppUpdate nothing starts, and the as? cast ignores a binder of any other
            // type.
            val update = appUpdate ?: return
            (service as? UpdateDownloadService.DownloadBinder)?.startDownload(update, listener)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Clearing bound keeps a later unbind from calling unbindService for this connection.
            bound = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appUpdate = arguments?.getParcelable(KEY_UPDATE)
        // A forced dialog ignores the back key as well as outside touches.
        isCancelable = !isForce
    }

    override fun onStart() {
        super.onStart()
        requireDialog().setCanceledOnTouchOutside(false)
        val window = requireDialog().window
        window?.setBackgroundDrawableResource(R.drawable.bg_dialog_radius_5)
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        // Reassigning attributes is what makes the width, height and gravity changes take effect.
        window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = getString(R.string.app_name)
        binding.version.text = appUpdate?.latestVersionId
        binding.content.text = appUpdate?.latestVersionDesc
        binding.npb.visibility = gone
        binding.bnCancel.visibility = if (isForce) gone else visible
        binding.bnCancel.onClick { dismiss() }
        binding.bnSure.onClick {
            if (appUpdate == null) return@onClick
            // Disabling the buttons first stops a second tap from binding the service again while
            // the download runs.
            setButtons(false)
            binding.npb.visibility = visible
            // bound is set before binding, so unbind releases the connection even if onDestroy
            // comes before the service connects.
            bound = true
            UpdateDownloadService.bindDownloadService(requireContext().applicationContext, connection)
        }
    }

    private fun setButtons(enabled: Boolean) {
        binding.bnSure.isEnabled = enabled
        binding.bnCancel.isEnabled = enabled
    }

    private fun unbind() {
        if (bound) {
            bound = false
            // Unbinding also goes through the application context, the same context the service
            // was bound with.
            context?.applicationContext?.unbindService(connection)
        }
    }

    override fun onDestroy() {
        unbind()
        super.onDestroy()
    }

    fun show(manager: FragmentManager) {
        show(manager, TAG)
    }

    companion object {
        const val TAG = "com.lanrozo.updateDialogFragment"
        private const val KEY_UPDATE = "com.lanrozo.appUpdate"

        @JvmStatic
        fun getInstance(appUpdate: AppUpdate): UpdateDialogFragment {
            return UpdateDialogFragment().apply { arguments = bundleOf(KEY_UPDATE to appUpdate) }
        }
    }
}
