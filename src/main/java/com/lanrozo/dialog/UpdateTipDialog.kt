/*
 * Shows a centred update prompt for a VersionData passed in the arguments and follows the download
 * through an event bus. setData writes the parcelable, and onCreate reads it back using the typed
 * getParcelable overload on API 33 and later. The confirm button starts AppUpdateService with the
 * download URL. State events on the update channel then switch the layout between buttons, a
 * spinner and a progress row. The subscription is tied to the view lifecycle, so updates stop once
 * the view is destroyed.
 */
package com.lanrozo.dialog

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.common.FlowBus
import com.common.property.viewBinding as viewBindings
import com.lanrozo.R
import com.lanrozo.bean.VersionData
import com.lanrozo.databinding.FragmentDialogUpdateTipBinding
import com.lanrozo.service.AppUpdateService
import unnamed.ViewConstants.gone
import unnamed.onClick
import unnamed.ViewConstants.visible

class UpdateTipDialog : DialogFragment(R.layout.fragment_dialog_update_tip) {

    private val binding by viewBindings(FragmentDialogUpdateTipBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        versionData = if (android.os.Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(VERSION_DATA, VersionData::class.java)
        } else {
            arguments?.getParcelable(VERSION_DATA)
        }
    }

    /**
     * Window setup runs in onStart, once requireDialog has a window. Outside touches do not close
     * the dialog, so only the cancel button or code can dismiss it.
     */
    override fun onStart() {
        super.onStart()
        requireDialog().setCanceledOnTouchOutside(false)
        val window = this.requireDialog().window
        window?.setBackgroundDrawableResource(R.drawable.bg_dialog_radius_5)
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        window?.attributes = params
    }

    /**
     * 更新数据
     */
    private var versionData: VersionData? = null

    /**
     * Text fields stay empty if no VersionData was supplied.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvVersion.text = versionData?.latestVersionId
        binding.tvDesc.text = versionData?.latestVersionDesc
        binding.bnSure.onClick {
           startService()
        }
        binding.bnCancel.onClick {
            dismiss()
        }

        // Only states -2, -1 and 1 change the layout, and any other value is ignored. State 1
        // hides only the progress row and leaves the buttons hidden.
        FlowBus.obtainBus<AppUpdateService.State>("update")
            .register(viewLifecycleOwner) {
                when (it.state) {
                    -2 -> {
                        binding.llButtons.visibility=gone
                        binding.llProgress.visibility=gone
                        // State -2 hides both the buttons and the progress row, leaving the
                        // indeterminate spinner pbLoad.
                        binding.pbLoad.visibility=visible
                    }
                    -1 -> {
                        binding.llButtons.visibility=gone
                        binding.llProgress.visibility=visible
                        binding.pbLoad.visibility=gone
                        // Converts to a whole percent, for example progress 30 of max 120 gives
                        // 30*100.0/120 = 25.0, which becomes 25 and is shown in the label and on
                        // the bar.
                        val progress=(it.progress*100.0/it.max).toInt()
                        binding.tvProgress.text=String.format("已更新%d%%",progress)
                        binding.pbProgress.progress=progress
                    }
                    1 -> {
                        binding.llProgress.visibility=gone
                    }
                }
            }
    }

    /**
     * Does nothing when versionData is null. Otherwise it passes fullDownloadUrl under the apk_url
     * extra.
     */
    private fun startService() {
        versionData?.let {
            context?.startService(
                Intent(requireContext(), AppUpdateService::class.java)
                    .putExtra("apk_url", it.fullDownloadUrl)
            )
        }
    }

    /**
     * Replaces any earlier arguments and must run before the fragment is added for onCreate to see
     * it.
     */
    fun setData(param: VersionData) {
        val bundle = Bundle()
        bundle.putParcelable(VERSION_DATA, param)
        arguments = bundle
    }

    companion object {
        const val TAG = "com.lanrozo.updateDialog"
        const val VERSION_DATA = "com.lanrozo.version"
    }

    /**
     * Always uses the fixed TAG, so callers can find the shown instance by that tag.
     */
    fun show(manager: FragmentManager) {
        show(manager, TAG)
    }
}
