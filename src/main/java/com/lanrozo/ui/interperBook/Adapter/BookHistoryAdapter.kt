/*
 * Displays a paged reading history where each row shows a book's title, the current episode with
 * the watched percentage and the total episode count, a progress bar and a rounded cover. Paging
 * supplies the items, onBindViewHolder fills a holder and stores the item in currentData, and the
 * holder's click listener passes that stored item to the event callback.
 */
package com.lanrozo.ui.interperBook.Adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.anko.dp
import com.lanrozo.R
import com.lanrozo.bean.interpretBook.BookTeachBean
import com.lanrozo.databinding.ItemBookHistoryBinding
import java.text.NumberFormat
import unnamed.ImageUrls
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransformation

class BookHistoryAdapter(private val event: (BookTeachBean) -> Unit) :
    PagingDataAdapter<BookTeachBean, BookHistoryAdapter.ViewHolder>(BookTeachBean.differ) {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item, such as a paging placeholder, leaves the row as it was.
        val item = getItem(position) ?: return
        // The click listener is attached once per holder, so it reads this field at click time to
        // report whichever item is bound now.
        holder.currentData = item
        holder.title?.text = item.interpretBookTitle ?: ""
        // The formatter is created again on every bind and kept in the shared nt field.
        nt = NumberFormat.getPercentInstance()
        nt?.minimumFractionDigits = 2 //保留小数位
        // With progress 0.4567 and two fraction digits, the text reads 第3集  已观看45.67%/共10集.
        holder.des?.text = StringBuilder().append("第").append(item.videoNo).append("集").append("  已观看")
            .append(nt?.format(item.progress)).append("/共")
            .append(item.videoSum).append("集").toString()
        // The fraction is scaled by 100 and truncated, so 0.4567 gives 45.
        holder.progressBar.progress = (item.progress*100).toInt()
        Glide.with(holder.itemView.context)
            .load(ImageUrls.resolve(item.interpretBookCover ?: ""))
            .transform(RoundedCornersTransformation(3.dp()))
            .error(R.mipmap.icon_default_short)
            .placeholder(R.mipmap.icon_default_short)
            .into(holder.cover)
    }

    private var nt: NumberFormat? = null
    inner class ViewHolder(binding: ItemBookHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var currentData: BookTeachBean? = null
        val cover: ImageView = binding.cover
        val title: TextView = binding.title
        val progressBar: ProgressBar = binding.progressBar
        val des: TextView = binding.des

        var view = binding.root.setOnClickListener {
            currentData?.let {
                event(it)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemBookHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
