/*
 * On click, hands the view and the holder's currently bound album to the adapter's event, doing
 * nothing when either is null.
 */
package com.lanrozo.adapter

import android.view.View

class CardClickListener(private val holder: MyNoteAdapter.Vh, private val adapter: MyNoteAdapter) :
    (View) -> Unit {
    override fun invoke(view: View) {
        var data = holder.currentData
        data ?: return
        val event = adapter.event
        event?.invoke(view, data)
    }
}
