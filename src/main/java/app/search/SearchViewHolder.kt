package app.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchItemBinding
import app.ui.CalendarItemAdapter

/** A search result row of CalendarItemAdapter (mode 2); the adapter is kept for its settings and list. */
class SearchViewHolder(val adapter: CalendarItemAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: SearchItemBinding = SearchItemBinding.bind(itemView)
}
