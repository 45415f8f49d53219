/*
 * Feeds a fixed grid of 31 day-of-month cells and shades each one by whether its day number is in
 * selectedDays. Each holder keeps a reference to this adapter, and binding reads the selection
 * through that reference. Taps on a cell's number go to a debounced DispatchLambda built from the
 * holder and this adapter, so clicks are handled there rather than in this class.
 */
package repeat.ui

import app.calendar.input.DispatchLambda
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenbevik.minimal.calendar.R
import app.cache.sync.AppUtils
import app.util.Helpers
import app.calendar.monthday.DayOfMonthViewHolder as InputEventCallback

class DayOfMonthAdapter : RecyclerView.Adapter<InputEventCallback>() {
    lateinit var clickListener: (Any?) -> Unit
    /**
     * Holds the chosen day numbers 1..31. It must be assigned before the first bind, because
     * onBindViewHolder reads it and an unset lateinit throws.
     */
    lateinit var selectedDays: MutableList<Int>

    override fun getItemCount(): Int {
        return 31
    }

    override fun onBindViewHolder(holder: InputEventCallback, position: Int) {
        // Positions are zero-based while days start at 1, so position 4 shows day 5 and is checked
        // against day 5.
        val pos: Int = position + 1
        val context: Context = holder.itemView.getContext()
        // Selected days get the colorTextHint theme colour as background, and all other days get
        // colorItemFieldInput.
        val color: Int = if (holder.adapter.selectedDays.contains(pos)) {
            AppUtils.resolveThemeColor(R.attr.colorTextHint, context)
        } else {
            AppUtils.resolveThemeColor(R.attr.colorItemFieldInput, context)
        }

        (holder.binder.tvNumber as TextView).setBackgroundColor(color)
        (holder.binder.tvNumber as TextView).setText(pos.toString())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InputEventCallback {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_by_date, parent, false)
        val holder = InputEventCallback(this, view)
        // The number cell is wired with a 400 ms debounce interval, and the dispatcher receives
        // both the holder and this adapter.
        Helpers.setOnDebouncedClick(
            holder.binder.tvNumber as TextView,
            400L,
            DispatchLambda(
                16,
                holder,
                this
            )
        )
        return holder
    }
}
