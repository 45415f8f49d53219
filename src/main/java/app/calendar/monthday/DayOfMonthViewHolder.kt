package app.calendar.monthday

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenbevik.minimal.calendar.R
import repeat.ui.DayOfMonthAdapter

/** One day cell of the repeat-by-date grid (item_by_date): its adapter and the number view. */
class DayOfMonthViewHolder(@JvmField val adapter: DayOfMonthAdapter, view: View) : RecyclerView.ViewHolder(view) {
    @JvmField val binder = Binder(view.requireViewById<TextView>(R.id.tv_number))

    /** item_by_date's views. */
    class Binder(@JvmField val tvNumber: TextView)
}
