package com.lanrozo.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lanrozo.widget.LoadingDialog

/**
 * Base of fragments built from the layout getLayoutId(): initView() runs once the view exists.
 * showLoading()/hideLoading() put up and take down a modal loading dialog.
 */
abstract class BaseKFragment : Fragment() {

    abstract fun getLayoutId(): Int

    abstract fun initView()

    private var loadingDialog: LoadingDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun showLoading() {
        // Hiding first keeps at most one dialog open; a second call replaces the first.
        hideLoading()
        loadingDialog = LoadingDialog.Builder(requireContext()).setStyle(1).create().also { it.show() }
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onDestroyView() {
        // The dialog goes with the view, so one that is showing does not outlive the fragment's
        // view.
        hideLoading()
        super.onDestroyView()
    }
}
