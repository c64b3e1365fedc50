/*
 * Shows a list of strings as rounded, grey-filled chips, and each tap passes the chip's trimmed
 * text to event. The ListAdapter with StringDifferCallback supplies the items. onCreateViewHolder
 * builds a wrapping root, Vh adds one styled text view to it, and onBindViewHolder only sets that
 * view's text.
 */
package com.lanrozo.adapter

import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.common.anko.dp
import com.common.anko.dpF as dpFloat
import com.common.anko.dp as dpOf
import com.google.android.flexbox.FlexboxLayoutManager
import com.lanrozo.R

import unnamed.ViewConstants as UiConstants
import unnamed.onClick

class SearchRecordAdapter(
        val event : ((text : String) -> Unit),
        private val longClick : ((text : String) -> Unit)
) : ListAdapter<String, SearchRecordAdapter.Vh>(StringDifferCallback()) {
    inner class Vh(val root : LinearLayout) : RecyclerView.ViewHolder(root) {
        /**
         * A 26dp height with a 13dp corner radius makes both ends fully round, and clipToOutline
         * cuts the background color to that shape.
         */
        val tvText : TextView = AppCompatTextView(root.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                    UiConstants.wrapContent(),
                    dp(26)
            ).apply {
                marginStart = dp(15)
                topMargin = dp(15)
            }
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorF2F2F2))
            val v = dpFloat(13f)
            setClipToOutline(true)
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view : View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, v)
                }
            }
            // horizontal padding only
            setPadding(dpOf(8), paddingTop, paddingRight, paddingBottom)
            // Together with the call above, this sets left and then right padding to 8dp, and each
            // call keeps the other sides at their current values.
            setPadding(paddingLeft, paddingTop, dpOf(8), paddingBottom)
            gravity = UiConstants.textGravity()
            setTextColor(ContextCompat.getColor(context, R.color.color666666))
            textSize = 12f

            // Reads the view's current text at click time, so it reports whatever was last bound,
            // with surrounding whitespace trimmed.
            onClick {
                event(text.toString().trim())
            }
        }.also { root.addView(it) }
    }

    override fun onBindViewHolder(holder : Vh, position : Int) {
        holder.tvText.text = getItem(position)
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : Vh {
        return Vh(LinearLayout(parent.context).apply {
            orientation = UiConstants.itemOrientation()
            // FlexboxLayoutManager.LayoutParams gives the root the params type that layout manager
            // works with, and both dimensions wrap the chip.
            layoutParams = FlexboxLayoutManager.LayoutParams(
                    UiConstants.wrapContent(),
                    UiConstants.wrapContent()
            )
        })
    }
}
