package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.lanrozo.R
import com.lanrozo.bean.user.BeauticianStuff

/** The staff of a store for the staff picker popup, one row per staff member showing the name. */
class StaffListAdapter(private val context: Context) : BaseAdapter() {
    /**
     * The adapter keeps its own list, so later changes to the caller's list show only after
     * setItems.
     */
    private val items = mutableListOf<BeauticianStuff>()

    /** Replaces the rows; null leaves the list empty. */
    fun setItems(data: List<BeauticianStuff>?) {
        items.clear()
        data?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getCount() = items.size

    override fun getItem(position: Int): BeauticianStuff = items[position]

    /**
     * Ids are positions, so they do not stay with a staff member across setItems.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused only if it is a TextView. spinner_dropdown_item must have a
        // TextView as its root, or the cast throws.
        val view = convertView as? TextView
            ?: LayoutInflater.from(context).inflate(R.layout.spinner_dropdown_item, parent, false) as TextView
        view.text = items[position].staffName
        return view
    }
}
