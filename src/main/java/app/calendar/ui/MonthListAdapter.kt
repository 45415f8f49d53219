/*
 * Adapter for a list of week rows drawn by MonthRowView, followed by one trailing spacer item
 * whose loading view is shown or hidden. updateData replaces the rows and also sets the display
 * flags and row height; submitList replaces only the rows. Binding a row calls onDayClick with the
 * row index and the row's last day millis, unless setEvents has just marked that row in
 * pendingUpdates. setEvents stores events on one row and rebinds only that row.
 */
package app.calendar.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.MultiTypeBinding
import app.calendar.data.MonthRowEntry
import calendar.monthrow.MonthEventListener
import calendar.monthrow.MonthRowView
import com.fenbevik.minimal.calendar.R
import app.calendar.data.EventEntry
import com.moloco.sdk.internal.publisher.m0_2

class MonthListAdapter(context: Context, val listener: MonthEventListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var startTime: Long = 0
    var months: ArrayList<MonthRowEntry> = ArrayList()
    var showWeekdays = false
    var rowHeight = 0
    var selectedDate: Long? = null
    var onDayClick: ((Int, Long) -> Unit)? = null
    var showLoading = false
    var hasWallpaper = false
    var showHeader = false
    var showMarkers = false
    var needsResize = false
    var compact = true
    var colorByDay: HashMap<Long, Int>? = null
    var showLunarDates = false
    /** Width of the preview the rows are drawn in (wallpaper screen). */
    var compactWidth = 0

    // rows whose events were just set and must not request loading again
    val pendingUpdates = mutableListOf<Int>()

    /**
     * Returns the index of the first row that has a day whose millis equal date exactly, or null
     * when there is none. For example, a day's own millis match, but a value a few hours later on
     * the same day does not.
     */
    fun indexOfDate(date: Long?): Int? {
        return months.indexOfFirst { it.days.map { day -> day.timeInMillis }.contains(date) }
            .takeIf { it != -1 }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The spacer layout serves the view type returned for position months.size. If
        // v_space_bottom is absent, this throws NullPointerException naming that resource.
        return if (viewType == TYPE_TEXT) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_space_bottom, parent, false)
            val spaceView = m0_2.v(R.id.v_space_bottom, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.v_space_bottom)
                )
            val binding = MultiTypeBinding(view as ConstraintLayout, spaceView, 3)
            SpaceViewHolder(this, binding)
        } else {
            // Rows are created in code with the current rowHeight, so a later height change
            // reaches recycled views only through the needsResize path in bind.
            val view = MonthRowView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    rowHeight
                ).apply {
                    setMargins(0, 0, 0, 0)
                }
                setListener(this@MonthListAdapter.listener)
            }
            DayViewHolder(this, view)
        }
    }

    override fun onBindViewHolder(monthViewHolder: RecyclerView.ViewHolder, position: Int) {
        if (monthViewHolder is DayViewHolder) {
            val adapter = monthViewHolder.adapter
            val monthRowView = monthViewHolder.monthRowView
            val days = adapter.months[position]

            // A marked row skips the onDayClick call once and is then unmarked. For example,
            // setEvents(3, list) marks 3; the next bind of row 3 skips the call, and a later bind
            // of row 3 calls it again.
            if (!adapter.pendingUpdates.contains(position)) {
                val time = days.days.last().timeInMillis
                adapter.onDayClick?.invoke(position, time)
            }
            adapter.pendingUpdates.remove(position)

            monthRowView.run {
                setHasWallpaper(adapter.hasWallpaper)
                // The selection is reset before bind and reapplied from selectedDate afterwards,
                // so state from the view's previous row is cleared first.
                resetSelection()
                // Layout params are replaced only when updateData saw a height change, which
                // covers views created with the old height.
                if (adapter.needsResize) {
                    layoutParams =
                        RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            adapter.rowHeight
                        ).apply {
                            setMargins(0, 0, 0, 0)
                        }
                }

                bind(
                    days,
                    position,
                    adapter.showHeader,
                    adapter.showLunarDates,
                    adapter.startTime,
                    adapter.showWeekdays,
                    adapter.showMarkers,
                    adapter.compact
                )
                selectDate(adapter.selectedDate, adapter.showWeekdays)
                setColorBackgroundDay(adapter.colorByDay)
            }
        } else if (monthViewHolder is SpaceViewHolder) {
            // The spacer's secondary view follows showLoading on every bind.
            if (monthViewHolder.adapter.showLoading) monthViewHolder.binding.secondaryView.visibility = View.VISIBLE
            else monthViewHolder.binding.secondaryView.visibility = View.GONE
        }
    }

    fun setEvents(index: Int, listEvent: List<EventEntry>) {
        // The index is marked before notifyItemChanged so the bind it triggers skips onDayClick.
        // An index outside months throws IndexOutOfBoundsException.
        pendingUpdates.add(index)
        months[index].apply {
            events = listEvent
        }
        notifyItemChanged(index)
    }

    fun updateData(
        data: List<MonthRowEntry>,
        rowHeight: Int,
        colorByDay: HashMap<Long, Int>? = null,
        showHeader: Boolean = false,
        startTime: Long = 0,
        showWeekdays: Boolean = false,
        showMarker: Boolean = false
    ) {
        // Pending marks are dropped because the rows they referred to are replaced below.
        pendingUpdates.clear()
        this.showWeekdays = showWeekdays
        this.startTime = startTime
        months = ArrayList(data)
        // The new height is compared with the old one before it is overwritten. For example, going
        // from 120 to 140 sets true, and 140 again sets false.
        needsResize = this.rowHeight != rowHeight
        this.rowHeight = rowHeight
        this.showHeader = showHeader
        showMarkers = showMarker
        // A null map is stored as an empty map, so this method never leaves colorByDay null.
        this.colorByDay = colorByDay ?: hashMapOf()
        notifyDataSetChanged()
    }

    /** Replaces the week rows (one month page's rows from MonthViewModel) and rebinds. */
    fun submitList(rows: List<MonthRowEntry>) {
        months = ArrayList(rows)
        notifyDataSetChanged()
    }

    @JvmName("applyHasWallpaper")
    fun setHasWallpaper(value: Boolean) {
        hasWallpaper = value
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The single position at months.size is the spacer, which is why getItemCount adds one. An
        // empty months list still shows the spacer.
        return if (position == months.size) TYPE_TEXT else TYPE_EVENT
    }

    override fun getItemCount(): Int = months.size + 1

    companion object {
        const val TYPE_EVENT = 1
        const val TYPE_TEXT = 2
    }
}
