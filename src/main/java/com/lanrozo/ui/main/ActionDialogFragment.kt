/*
 * Shows a centered, full-width notice dialog that ignores touches outside it. Its image and tap
 * behavior come from the ActionViewModel shared with the host. When the notice result arrives, the
 * image is loaded and a tap either opens MainActivity with a logout extra if no user is stored, or
 * follows dialogRedirect and passes the returned value to getLiveStatus. The dialog is dismissed
 * after either path, and the close button also dismisses it.
 */
package com.lanrozo.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.databinding.DialogFragmentActionBinding
import com.lanrozo.viewmodel.ActionViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.UserPrefs
import unnamed.onClick
import unnamed.toFullUrl

class ActionDialogFragment : DialogFragment(R.layout.dialog_fragment_action) {
	private val binding by viewBinding(DialogFragmentActionBinding::bind)

	/**
	 * sharedViewModel gives the host activity's instance, so the notice data and getLiveStatus
	 * calls are shared with that activity.
	 */
	private val viewModel: ActionViewModel by sharedViewModel()

	override fun onStart() {
		super.onStart()
		//点击dialog 外部 dialog不会dismiss
		requireDialog().setCanceledOnTouchOutside(false)
		val window = requireDialog().window
		window?.setBackgroundDrawableResource(R.drawable.bg_dialog_000000)
		val wlp = window?.attributes?.also {
			it.width = ViewGroup.LayoutParams.MATCH_PARENT
			it.height = ViewGroup.LayoutParams.WRAP_CONTENT
			it.gravity = Gravity.CENTER  //弹出时位于屏幕的位置
		}
		// Assigning the attributes back is what applies the edited width, height and gravity to
		// the window.
		window?.attributes = wlp
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel.noticeObserver.observe(viewLifecycleOwner) {
			it.onResult { d ->
				(Glide.with(this)
						.load(d.dialogImage.toFullUrl()).placeholder(R.mipmap.icon_default_popup)
						.error(R.mipmap.icon_default_popup)).into(binding.ivNotice)
				// The listener is replaced on each new result, so a tap always uses the latest
				// notice.
				binding.ivNotice.onClick {
					println("acmeCourse/dialoggggggggggggggggg"+UserPrefs.userInfo)
					// The user info is read at tap time, not when the notice arrived.
					if (UserPrefs.userInfo == null){
						val intent = Intent(context, MainActivity::class.java).putExtra("com.lanrozo.key_log", "com.lanrozo.key_logout")
						startActivity(intent)
					}else{
						d.dialogRedirect.navigate(requireContext()) { i ->
							println("acmeCourse/dialoaaaaaaaaaaaaa"+i)
							viewModel.getLiveStatus(i)
						}
					}
					dismiss()
				}
			}
		}

		binding.ivClose.setOnClickListener { dismiss() }
	}

	/**
	 * Always uses the fixed tag "action".
	 */
	fun show(manager: FragmentManager) {
		super.show(manager, "action")
	}

	companion object {
		fun newInstance() = ActionDialogFragment()
	}
}
