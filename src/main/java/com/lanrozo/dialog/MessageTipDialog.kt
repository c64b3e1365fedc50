/*
 * Shows a centred message dialog with a title, body, confirm button and optional cancel button.
 * The setters only store values in fields, so they must be called before the view is created.
 * onViewCreated applies them to the binding. The confirm button notifies the listener and then
 * dismisses, while cancel only dismisses.
 */
package com.lanrozo.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.lanrozo.R
import com.lanrozo.databinding.FragmentDialogMessageTipBinding
import unnamed.ViewConstants.gone
import unnamed.onClick
import unnamed.ViewConstants.visible

class MessageTipDialog : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding is not kept after the view
     * is gone. Every use goes through ?. for that reason.
     */
    private var _binding: FragmentDialogMessageTipBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDialogMessageTipBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Plain fields, not arguments, so they are lost if the framework recreates the fragment.
     */
    private var titleTxt: String? = null
    private var contentTxt: String? = null
    private var okTxt: String? = null
    private var showCancel: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuses the existing window attributes when present and only falls back to a new
        // LayoutParams when there is no window.
        dialog?.window?.attributes = (dialog?.window?.attributes ?: WindowManager.LayoutParams()).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            dimAmount = 0.4f
            gravity = Gravity.CENTER
        }
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_radius_5)

        _binding?.tvTitle?.text = titleTxt
        _binding?.tvDesc?.text = contentTxt

        // A null okTxt, meaning setBtnText was never called, falls back to the sure string
        // resource.
        _binding?.bnOk?.text = okTxt ?: getString(R.string.sure)
        // The confirm button gets the roman colour when cancel is shown, and the fixed parsed
        // colour when it is alone.
        if (showCancel) {
            _binding?.bnOk?.let { it.setTextColor(ContextCompat.getColor(it.context, R.color.roman)) }
            _binding?.bnCancel?.visibility = visible
        } else {
            _binding?.bnOk?.setTextColor(Color.parseColor("#2196F3"))
            _binding?.bnCancel?.visibility = gone
        }

        // The listener runs before dismiss, so it still sees the dialog attached.
        _binding?.bnOk?.onClick {
            listener?.onButtonClicked()
            dismiss()
        }
        _binding?.bnCancel?.onClick {
            dismiss()
        }
    }

    fun setTitleText(txt: String) {
        titleTxt = txt
    }

    fun setContentText(txt: String) {
        contentTxt = txt
    }

    fun setBtnText(txt: String) {
        okTxt = txt
    }

    fun setShowCancel(showCancel: Boolean) {
        this.showCancel = showCancel
    }

    private var listener: OnDialogButtonClickListener? = null
    fun setOnDialogButtonClickListener(listener: OnDialogButtonClickListener) {
        this.listener = listener
    }

    fun interface OnDialogButtonClickListener {
        fun onButtonClicked()
    }
}
