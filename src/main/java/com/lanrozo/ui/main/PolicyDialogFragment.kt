/*
 * Shows a consent dialog that cannot be cancelled, with two tappable titles in its body text, each
 * opening a web page in H5Activity. onStart sets up the dialog window and makes Back close the
 * host activity. onViewCreated builds the link spans and wires up the buttons. Agreeing saves the
 * consent flag, runs the app initializer, switches on the link library's privacy status, dismisses
 * the dialog and posts RESULT_ADOPT to the parent fragment manager. Declining finishes the host
 * activity.
 */
package com.lanrozo.ui.main

import android.graphics.Color
import android.graphics.Outline
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.common.anko.dp as dpToPx
import com.microquation.linkedme.android.LinkedME
import com.lanrozo.R
import unnamed.AppInitializer
import androidx.core.content.ContextCompat as ColorHelper
import unnamed.UserPrefs
import unnamed.ViewConstants as ViewDefaults

class PolicyDialogFragment : DialogFragment(R.layout.dialog_fragment_policy) {

    override fun onStart() {
        super.onStart()
        // Outside taps are ignored and Back closes the whole activity, so the dialog only goes
        // away through one of its two buttons or when the activity finishes.
        requireDialog().setCanceledOnTouchOutside(false)
        requireDialog().setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                activity?.finish()
                // Returning true consumes the Back key, so the dialog's own cancel handling does
                // not also run.
                true
            } else false
        }
        val window = requireDialog().window
        if (null != window) {
            window.setBackgroundDrawableResource(R.drawable.bg_dialog_radius_10)
            val attr = window.attributes
            if (null != attr) {
                // This is done in onStart because the dialog window exists by then. The dialog
                // fills the width, fits its height to the content and sits in the centre.
                attr.width = ViewGroup.LayoutParams.MATCH_PARENT
                attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
                attr.gravity = Gravity.CENTER
            }
            window.attributes = attr
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val tvAgree = view.findViewById<TextView>(R.id.tv_agree)
        val tvDisagree = view.findViewById<TextView>(R.id.tv_disagree)
        val agreementContent = getString(R.string.agreement_policy_content)
        val spannable = SpannableString(agreementContent)
        // Index 0 and 1 pick the page that AgreementClickSpan opens. A title missing from the
        // string resource gets no span and no error.
        setClickSpan(spannable, agreementContent, "《用户协议》", 0)
        setClickSpan(spannable, agreementContent, "《隐私政策》", 1)
        tvContent.text = spannable
        // LinkMovementMethod is what sends taps to ClickableSpan. The transparent highlight hides
        // the tap highlight it would otherwise paint.
        tvContent.highlightColor = Color.TRANSPARENT
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        // The 16 dp radius is turned into pixels once and captured by the provider, which clips
        // the agree button to a rounded rect of its current size.
        val radius = 16f.dpToPx()
        tvAgree.clipToOutline = true
        tvAgree.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        tvAgree.setOnClickListener {
            // The flag and SDK setup run before dismiss, and the fragment result is posted last,
            // so a listener acting on RESULT_ADOPT sees consent already stored.
            UserPrefs.privacyAgree = true
            AppInitializer.getInstance(requireContext())
            LinkedME.getInstance().setPrivacyStatus(true)
            dismiss()
            parentFragmentManager.setFragmentResult(RESULT_ADOPT, Bundle())
        }
        tvDisagree.setOnClickListener {
            activity?.finish()
        }
    }

    private fun setClickSpan(
        spannable: SpannableString,
        totalString: String,
        subString: String,
        index: Int,
        flag: Int = ViewDefaults.spanFlag()
    ) {
        try {
            // Only the first occurrence gets a span. For example, a title of length 6 at position
            // 12 covers 12 up to 18, end exclusive.
            val location = totalString.indexOf(subString)
            if (location != -1) {
                spannable.setSpan(
                    AgreementClickSpan(index),
                    location,
                    location + subString.length,
                    flag
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * It is an inner class so it can reach the fragment's context. Index 0 opens the service terms
     * page, and any other value opens the privacy page.
     */
    inner class AgreementClickSpan(val index: Int) : ClickableSpan() {

        override fun onClick(widget: View) {
            if (index == 0) {
                H5Activity.launch(
                    context,
                    "https://api.app.example/app_html/userProtocol/service1.html"
                )
            } else {
                H5Activity.launch(
                    context,
                    "https://api.app.example/app_html/userProtocol/privacy.html"
                )
            }
        }

        override fun updateDrawState(paint: TextPaint) {
            super.updateDrawState(paint)
            // Keeps the default link styling but removes the underline and paints the text in the
            // app's main colour.
            paint.isUnderlineText = false
            paint.color = ColorHelper.getColor(requireContext(), R.color.main_color)
        }
    }

    fun show(manager: FragmentManager) {
        // The fixed tag "agreement" is the only tag this helper uses.
        super.show(manager, "agreement")
    }

    companion object {
        const val RESULT_ADOPT = "com.lanrozo.policy_agree"
    }

}
