package app.calendar.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.EventItemBinding

/** One event row of the day's event list (EventListAdapter): the row binding and its adapter. */
class EventViewHolder(val adapter: EventListAdapter, val binding: EventItemBinding) :
    RecyclerView.ViewHolder(binding.root)
