package app.calendar.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.MultiTypeBinding

/** The trailing space row of the month list (MonthListAdapter); its secondary view is the loading mark. */
class SpaceViewHolder(val adapter: MonthListAdapter, val binding: MultiTypeBinding) :
    RecyclerView.ViewHolder(binding.rootView)
