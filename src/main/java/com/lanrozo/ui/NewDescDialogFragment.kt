/*
 * Shows the dialog_fragment_new_desc layout as a full-width, centred dialog on a transparent
 * window that closes on any tap, inside or outside its content; show(manager) adds it under the
 * fixed tag "update".
 */
package com.lanrozo.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lanrozo.R
import unnamed.onClick

class NewDescDialogFragment : DialogFragment(R.layout.dialog_fragment_new_desc) {

    override fun onStart() {
        super.onStart()
        requireDialog().setCanceledOnTouchOutside(true)
        val w = requireDialog().window
        // Colour 0 is fully transparent, so only the layout's own background is visible.
        w?.setBackgroundDrawable(ColorDrawable(0))
        val p = w?.attributes
        if (w != null && p != null) {
            p.width = ViewGroup.LayoutParams.MATCH_PARENT
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT
            p.gravity = Gravity.CENTER
        }
        w?.attributes = p
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.onClick {
            dismiss()
        }
    }

    fun show(manager: FragmentManager) {
        super.show(manager, "update")
    }
}
