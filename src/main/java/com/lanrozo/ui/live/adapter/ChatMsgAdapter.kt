/*
 * Renders live chat messages, picking one of three text styles for each item by its type field.
 * Types 4 and 5 show the plain content in main_color. Type 2 shows a padded bubble with the name
 * on one line and the content below, with links made clickable and routed to onSpanClick. Every
 * other type shows "name：content" on one line. When setAnonymousComment turns masking on,
 * PrivacyUtils masks sender names in the non-type-2 paths, and adding data scrolls the list to the
 * newest item.
 */
package com.lanrozo.ui.live.adapter

import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrozo.bean.live.ChatEntity
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.util.CustomLinkify
import unnamed.DensityUtil
import com.lanrozo.util.PrivacyUtils
import com.lanrozo.util.SpanClickListener
import com.lanrozo.R

import java.util.Locale

class ChatMsgAdapter : BaseQuickAdapter<ChatEntity,BaseViewHolder>(R.layout.item_live_chat_message), SpanClickListener {
    //是否允许匿名
    var anonymousComment:Boolean ?=null
    /**
     * 设置发文状态文本样式
     */
    private fun setInitException(textView: TextView, item: ChatEntity) {
        val spannableStr = SpannableStringBuilder(item.content)
        spannableStr.setSpan(UnderlineSpan(), 0, spannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.background = null
        textView.text = item.content
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.main_color))
        textView.setPadding(0, 0, 0, 0)
    }

    /**
     * 设置系统消息样式
     */
    private fun setInitTip(textView: TextView, item: ChatEntity) {
        println("gggggggggggg${anonymousComment}")
        //是否匿名评论
        val name=  if(anonymousComment==true&&item.type!=2){//匿名评论状态
            PrivacyUtils.privacyStr(item.sendName)
        }else{
            item.sendName?:""
        }
        val spannableStr = SpannableStringBuilder(name+"\n"+item.content)
        var colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.main_color))
        // Span bounds come from the length of the raw sendName. For sendName "Tom" and content
        // "hi", the text is "Tom\nhi", with main_color on 0..3 and mine_shaft on 3..6, which
        // includes the newline.
        spannableStr.setSpan(colorSpan, 0, item.sendName?.length?:0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.mine_shaft))
        spannableStr.setSpan(colorSpan, item.sendName?.length?:0, spannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.setBackgroundResource(R.drawable.bg_ff654f_f6f6f6)
        // The click spans that CustomLinkify adds only react to taps when LinkMovementMethod is
        // set. Passing this adapter as the listener sends every tapped link to onSpanClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
        CustomLinkify.linkify(spannableStr,
            1,
            ContextCompat.getColor(mContext, R.color.main_color),
            ContextCompat.getColor(mContext, android.R.color.transparent),
            this)
        textView.text = spannableStr
        // Ten dp is converted to pixels for each side, giving the bubble background inner spacing.
        textView.setPadding(DensityUtil.dp2px(mContext, 10f), DensityUtil.dp2px(mContext, 10f), DensityUtil.dp2px(mContext, 10f), DensityUtil.dp2px(mContext, 10f))
    }

    /**
     * 设置普通文本样式
     */
    private fun setRoutine(textView: TextView, item: ChatEntity) {
        println("ggggggggggggaaaaa${PrivacyUtils.privacyStr(item.sendName)}")
        //是否匿名评论
        val name=  if( anonymousComment==true&&item.type!=2){//匿名评论状态
            PrivacyUtils.privacyStr(item.sendName)
        }else{
            item.sendName?:""
        }
        val spannableStr = SpannableStringBuilder(name+"：" + item.content)
        var colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color909090))
        // For sendName "Tom" and content "hi", the text is "Tom：hi": color909090 covers 0..3 and
        // mine_shaft covers 3..7, so the full-width colon takes the content color.
        spannableStr.setSpan(colorSpan, 0, item.sendName?.length?:1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.mine_shaft))
        spannableStr.setSpan(colorSpan, item.sendName?.length?:1, spannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Recycled views can arrive styled by setInitTip, so the movement method, background and
        // padding that it sets are cleared here.
        textView.movementMethod = null
        textView.background = null
        textView.text = spannableStr
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.roman))
        textView.setPadding(0, 0, 0, 0)
    }

    override fun onSpanClick(text: String): Boolean {
        val lowerS = text.lowercase(Locale.getDefault())
        // Any text whose lowercase form starts with "http" opens in H5Activity and is reported as
        // handled with true. Any other text returns false.
        if (lowerS.startsWith("http") || lowerS.startsWith("https")) {
            H5Activity.launch(mContext, text);
            return true
        }
        return false
    }

    //是否开启匿名评论
     fun setAnonymousComment(value:Boolean){
        anonymousComment=value
    }


    override fun addData(data: ChatEntity) {
        super.addData(data)
        // The scroll is posted so that it runs after the RecyclerView has processed the insertion.
        // itemCount - 1 is then the position of the newest message.
        recyclerView.post { recyclerView.smoothScrollToPosition(itemCount - 1) }
    }

    override fun addData(newData: Collection<ChatEntity>) {
        super.addData(newData)
        recyclerView.post { recyclerView.smoothScrollToPosition(itemCount - 1) }
    }

    override fun convert(holder: BaseViewHolder, item: ChatEntity) {
        val textView = holder.getView<TextView>(R.id.send_content)
        // Types 4 and 5 are checked before type 2, and any unlisted type falls through to the
        // ordinary one-line style.
        if (item.type == 4 || item.type == 5) {//发文状态
            setInitException(textView, item)
        } else if (item.type == 2) {//系统消息
            setInitTip(textView, item)
        } else {//普通消息
            setRoutine(textView, item)
        }
    }
}
