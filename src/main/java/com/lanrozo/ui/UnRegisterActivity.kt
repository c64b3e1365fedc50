/*
 * Shows an account-deletion screen whose content follows the loaded user data: one layout offers
 * deletion, the other offers to cancel a pending deletion. The view model's three results drive
 * the flow. User data picks the layout, a delete result swaps the deletion layout for the cancel
 * one, and a cancel-delete result hides the cancel layout and reloads user data. Each layout is
 * inflated on first use only and afterwards just shown or hidden.
 */
package com.lanrozo.ui

import android.graphics.Outline
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.app.AppCompatActivity
import com.common.anko.dp as dpToPx
import com.lanrozo.bean.UserData
import com.lanrozo.databinding.ActivityUnRegisterBinding
import com.lanrozo.databinding.MergeCancelUnregisterBinding
import com.lanrozo.databinding.MergeToUnregisterBinding
import com.lanrozo.dialog.MessageTipDialog
import com.lanrozo.viewmodel.UnRegisterViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.lanrozo.util.PrivacyUtils
import unnamed.ViewConstants.hiddenVisibility
import unnamed.onClick
import unnamed.setStatusBarColorDefault
import unnamed.ViewConstants.shownVisibility

class UnRegisterActivity : AppCompatActivity() {

    private val binding by lazy {
        ActivityUnRegisterBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModel<UnRegisterViewModel>()

    /**
     * Root views of the cancel and deletion layouts; null until first inflated, which is how the
     * inflate methods tell a first showing from a later one.
     */
    private var abnormalView: View? = null
    private var normalView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColorDefault(true)
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }
        // Every load hides the progress bar; a set isStatusTwo selects the cancel layout,
        // otherwise the deletion layout is filled from this data.
        viewModel.userDataResult.observe(this) {
            binding.pb.visibility = hiddenVisibility()
            if (it.isStatusTwo) {
                inflateCancelLayout()
            } else {
                inflateNormalLayout(it)
            }
        }
        viewModel.deleteResult.observe(this) {
            binding.pb.visibility = hiddenVisibility()
            normalView?.visibility = hiddenVisibility()
            inflateCancelLayout()
        }
        viewModel.cancelDeleteResult.observe(this) {
            // The progress bar stays visible until the reloaded user data arrives and its observer
            // hides it again.
            binding.pb.visibility = shownVisibility()
            abnormalView?.visibility = hiddenVisibility()
            viewModel.getSelfData()
        }
        viewModel.getSelfData()
    }

    private fun inflateNormalLayout(userData: UserData) {
        normalView?.apply {
            visibility = shownVisibility()
        }?:run {
            normalView = binding.vNormal.inflate()
            // Binding to the root only finds these views after the inflate call above has added
            // them.
            MergeToUnregisterBinding.bind(binding.root).apply {
                tvTel.text = PrivacyUtils.privacyStr(userData.userTel)
                tvConfirm.clipToOutline = true
                tvConfirm.outlineProvider = ConfirmOutlineProvider(20f.dpToPx())
                tvConfirm.onClick {
                    // Deletion runs only from the dialog's button listener, so a tap on the
                    // confirm button alone changes nothing.
                    val dialog = getKoin().get<MessageTipDialog>().apply {
                        setTitleText("当前账号将立即注销")
                        setContentText("确认注销？")
                        setOnDialogButtonClickListener {
                            viewModel.delete()
                        }
                    }
                    dialog.show(supportFragmentManager, "unregister")
                }
            }
        }
    }

    private fun inflateCancelLayout() {
        // Inflation happens once; later calls only make the existing view visible again.
        if (abnormalView == null) {
            abnormalView = binding.vOperated.inflate()
            MergeCancelUnregisterBinding.bind(binding.root).apply {
                tvCancel.clipToOutline = true
                tvCancel.outlineProvider = CancelOutlineProvider(20f.dpToPx())
                tvCancel.onClick {
                    viewModel.undelete()
                }
            }
        } else {
            abnormalView?.visibility = shownVisibility()
        }
    }

    /**
     * Rounds the view's corners with the given pixel radius; it takes effect because clipToOutline
     * is set on the button.
     */
    class ConfirmOutlineProvider(private val radius:Float): ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width,view.height, radius)
        }
    }

    class CancelOutlineProvider(private val radius:Float): ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width,view.height, radius)
        }
    }
}
