package com.lanrozo.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the view-binding screens: onCreate shows getLayoutId() (the binding's root view) and
 * then runs initView().
 */
abstract class BaseKActivity : AppCompatActivity() {

    abstract fun getLayoutId(): View

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content is set before initView(), so the binding's views are already in the window
        // when it runs.
        setContentView(getLayoutId())
        initView()
    }
}
