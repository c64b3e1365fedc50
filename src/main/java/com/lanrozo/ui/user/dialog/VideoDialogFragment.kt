/*
 * Shows a full-width password dialog that can't be dismissed by the back key or an outside touch,
 * so only the close icon dismisses it. Submit sends the trimmed entry to the password listener and
 * leaves the dialog open, so the caller decides when to close it. Listeners are set through
 * chainable setters before show, which adds the dialog under the tag "action".
 */
package com.lanrozo.ui.user.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.databinding.DialogVideoPasswordBinding

class VideoDialogFragment : DialogFragment(R.layout.dialog_video_password) {

    private val binding: DialogVideoPasswordBinding by viewBinding(DialogVideoPasswordBinding::bind)

    var mCloseListener: (() -> Unit)? = null
    var mPasswordListener: ((String) -> Unit)? = null

    /**
     * These settings are reapplied on each start: the window spans the screen width and wraps its
     * content's height.
     */
    override fun onStart() {
        super.onStart()
        requireDialog().run {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.let { window ->
                window.setBackgroundDrawableResource(R.drawable.bg_dialog_000000)
                val params = window.attributes
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = params
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvSubmit.setOnClickListener {
                // An empty or blank entry is still passed on, as an empty string.
                val title = etPassword.text.toString().trim()
                mPasswordListener?.invoke(title)
            }
            ivVideoClose.setOnClickListener {
                // The dialog is dismissed before the close listener runs.
                dismiss()
                mCloseListener?.invoke()
            }
        }
    }

    fun setCloseListener(block: () -> Unit): VideoDialogFragment {
        mCloseListener = block
        return this
    }

    fun setPasswordListener(block: (String) -> Unit): VideoDialogFragment {
        mPasswordListener = block
        return this
    }

    fun show(manager: FragmentManager) {
        super.show(manager, "action")
    }

}
