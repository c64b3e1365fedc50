/*
 * Shows a bottom-anchored list dialog whose rows come from a title and string array stored in the
 * fragment arguments by setData. onCreate copies those arguments into fields. onViewCreated styles
 * the window, fills the title and hands the array, plus one trailing fixed label, to a
 * RecyclerView adapter. Tapping a row sends its text back through a lambda. The trailing label
 * dismisses the dialog, and any other row is passed to the registered listener.
 */
package com.lanrozo.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.common.anko.dp
import com.lanrozo.R
import com.lanrozo.adapter.StringDifferCallback
import unnamed.ViewConstants.center
import androidx.core.os.bundleOf as createBundle
import unnamed.ViewConstants.matchParent
import unnamed.onClick

class BottomListDialog : DialogFragment(R.layout.layout_desc_item) {

    /**
     * Both stay null when setData was not called before the fragment was created, and the title
     * view then shows no text.
     */
    private var titleStr: String? = null
    private var descItems: Array<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleStr = arguments?.getString("title")
        descItems=arguments?.getStringArray("descList")
    }

    /**
     * Held only in this field and not saved in arguments, so it must be set on the instance that
     * is shown.
     */
    private var onDescItemClickListener: OnDescItemClickListener? = null

    /**
     * Inner so the row click lambda can call dismiss and read the listener of this dialog. Each
     * row reports its displayed text, not its position.
     */
    inner class DescAdapter(private val event: (title: String) -> Unit) :
        ListAdapter<String, DescAdapter.Vh>(StringDifferCallback()) {

        /**
         * Rows are built in code rather than inflated: full width, 40 dp tall, 15sp centred text
         * in the main colour.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
            return Vh(AppCompatTextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    matchParent,
                    dp(40)
                )
                textSize = 15f
                setTextColor(ContextCompat.getColor(context, R.color.main_color))
                gravity = center
            })
        }

        override fun onBindViewHolder(holder: Vh, position: Int) {
            holder.tv.text = getItem(position)
        }

        /**
         * Also inner, so the click handler set once in init can reach the adapter's event lambda.
         * It reads the text current at click time, so rebinding the holder to another row changes
         * what is reported.
         */
        inner class Vh(val tv: TextView) : RecyclerView.ViewHolder(tv) {
            init {
                itemView.onClick {
                    event(tv.text.toString())
                }
            }
        }

    }

    /**
     * Window attributes are set here, after the dialog window exists, to pin it full width to the
     * bottom with a 0.4 dim and the DialogAnim animation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.attributes = (dialog?.window?.attributes ?: WindowManager.LayoutParams()).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            dimAmount = 0.4f
            gravity = Gravity.BOTTOM
            windowAnimations = R.style.DialogAnim
        }
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_bottom)

        // Looked up as nullable, so a layout without tv_title simply skips the title.
        val title=view.findViewById<TextView?>(R.id.tv_title)
        title?.text=titleStr

        view.findViewById<RecyclerView>(R.id.rv).apply{
            this?.layoutManager=LinearLayoutManager(this@BottomListDialog.context)
            this?.adapter=DescAdapter{
                // The fixed label appended below matches here, so it only dismisses and is never
                // passed to the listener. Other rows notify the listener but leave the dialog
                // open.
                if (it=="取消"){
                    dismiss()
                    return@DescAdapter
                }
                onDescItemClickListener?.onDescItemSelected(it)
            }.apply {
                // Given ["A","B"], the adapter shows A, B and then the label. With no array the
                // whole expression is null, and submitList(null) leaves the list empty, with no
                // label either.
                submitList(descItems?.toList()?.plus("取消"))
            }
        }

    }

    /**
     * Must be called before the fragment is added, because onCreate reads these keys only once.
     */
    fun setData(title: String,list: Array<String>) {
        arguments = createBundle(
            "title" to title,
            "descList" to list
        )
    }

    fun setOnDescItemClickListener(listener: OnDescItemClickListener) {
        this.onDescItemClickListener = listener
    }

    fun interface OnDescItemClickListener {
        fun onDescItemSelected(title: String)
    }
}
