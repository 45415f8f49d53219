package app.calendar.ui

import androidx.recyclerview.widget.RecyclerView
import calendar.monthrow.MonthRowView

/** One week row of the month list (MonthListAdapter): the row view and its adapter. */
class DayViewHolder(val adapter: MonthListAdapter, val monthRowView: MonthRowView) :
    RecyclerView.ViewHolder(monthRowView)
