/*
 * Bottom-anchored dialog for writing a note of up to 100 characters. It can be pre-filled from the
 * "param_arg_text" argument. The publish button passes the trimmed text to the publish listener
 * and closes the dialog. Whenever the dialog pauses with text still in the box, the dismiss
 * listener gets that untrimmed text and the keyboard is hidden. Both listeners are plain fields
 * set through the setters.
 */
package com.lanrozo.dialog

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lanrozo.R
import unnamed.ToastUtils
import unnamed.hideKeyboard
import unnamed.onClick
import unnamed.showKeyboard

class BottomInputDialog : DialogFragment(R.layout.layout_note_input) {

    var etNote: EditText? = null
    private var previewText: String? = null
    private var onPublishListener: OnEditPublishListener? = null
    private var onDismissListener: OnEditDismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        previewText = arguments?.getString("param_arg_text")
    }

    /**
     * This runs on any pause, not only on dismiss. After a publish, the box has already been
     * cleared, so no text is passed on.
     */
    override fun onPause() {
        super.onPause()
        val editTextString = etNote?.text.toString()
        if(editTextString.isNotEmpty()){
            onDismissListener?.onDismiss(editTextString)
        }
        context?.hideKeyboard(etNote)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //设置窗口属性/位置/宽高
        val params = dialog?.window?.attributes ?: WindowManager.LayoutParams()
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.dimAmount = 0.4f
        params.gravity = Gravity.BOTTOM
        params.windowAnimations = R.style.DialogAnim
        dialog?.window?.attributes = params
        //设置背景
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_bottom)

        val mBtnPublish = view.findViewById<TextView>(R.id.bn_commit)
        etNote = view.findViewById(R.id.edit_reply_commit)
        val tv_txt_limit = view.findViewById<TextView>(R.id.tv_limit)
        context?.showKeyboard(etNote)
        etNote?.filters = arrayOf(InputFilter.LengthFilter(100))
        //对备注改变的监听
        etNote?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            // The counter counts trimmed text. For example, "  abc " shows "3 / 100".
            override fun afterTextChanged(s: Editable?) {
                var str = etNote?.text.toString()
                str = str.trim()
                val s = "%d / 100".format(str.length)
                tv_txt_limit?.text = s
            }
        })
        // The preview is set after the watcher is added, so the counter already reflects it.
        if(previewText != null){
            etNote?.setText(previewText)
        }
        mBtnPublish.onClick {
            val inputText = etNote?.text.toString().trim()
            // Blank input shows a toast but still dismisses. Whitespace-only text such as "  "
            // then reaches the dismiss listener in onPause.
            if(inputText.isBlank()){
                ToastUtils.show(context, "请输入合适内容")
            }else{
                onPublishListener?.onPublish(inputText)
                // Cleared before dismiss, so onPause does not hand the published text to the
                // dismiss listener.
                etNote?.text = null
            }
            dismiss()
        }

    }

    fun setOnEditAfterDismissListener(listener: OnEditDismissListener){
        onDismissListener = listener
    }

    fun setOnEditPublishedListener(listener: OnEditPublishListener){
        onPublishListener = listener
    }

    fun interface OnEditDismissListener{
        fun onDismiss(dummyText: String)
    }

    fun interface OnEditPublishListener{
        fun onPublish(dummyText: String)
    }

}
