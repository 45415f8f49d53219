/*
 * Shows a list of EventEntity items as swipeable rows. setItems replaces the backing list and
 * clears the selection. onCreateViewHolder builds each row's binding and wires its swipe, click
 * and long-click listeners with this adapter and the holder. onBindViewHolder fills the row from
 * the item at its position. Callers receive taps only through onItemClick and onDeleteClick, which
 * EventClickListener reads when a click happens. pref must be assigned before the first bind,
 * because binding reads the time format and event color from it.
 */
package app.calendar.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.EventItemBinding
import app.cache.sync.AppUtils
import app.cache.sync.SwipeListenerAdapter
import app.dialog.LongClickListener
import app.util5.CommonUtils
import calendar.settings.SettingsStore
import clicks.setOnDebouncedClick
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.moloco.sdk.internal.publisher.m0_2
import calendarutil.CalendarHelper
import swipe.SwipeStateHelper
import java.util.Calendar

class EventListAdapter : RecyclerView.Adapter<EventViewHolder>() {

    /**
     * Click handlers index this list with the holder's adapterPosition, so its contents must match
     * what the adapter last notified.
     */
    val items = ArrayList<EventEntity>()
    /**
     * Rows are registered with this helper under their position as a string, both in bind and when
     * a click closes a row.
     */
    val swipeState = SwipeStateHelper().apply { openOnlyOne = true }
    /**
     * -1 means no row is selected. EventClickListener treats any value of zero or more as a swipe
     * key to close.
     */
    var selectedPosition = -1
    /**
     * Holds one rounded drawable per resolved ARGB color, created on first use. For example, two
     * items that resolve to the same color get the same drawable object.
     */
    val colorDrawables = mutableMapOf<Int, GradientDrawable>()
    lateinit var pref: SettingsStore
    var onItemClick: ((EventEntity) -> Unit)? = null
    var onDeleteClick: ((EventEntity) -> Unit)? = null
    var onAction: ((Any, Any) -> Unit)? = null

    fun setItems(newItems: ArrayList<EventEntity>) {
        items.clear()
        items += newItems
        // Old positions no longer refer to the same items, so the selection is cleared before
        // every row is rebound.
        selectedPosition = -1
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        // Adapter state is read through holder.adapter. That is the adapter passed to the holder
        // in onCreateViewHolder.
        val adapter = holder.adapter
        val swipeState = adapter.swipeState

        holder.binding.run {
            // Each bind registers the recycled row under its current position key and closes it.
            // This way a view reused from a swiped-open row is not shown open.
            swipeState.bind(root, holder.adapterPosition.toString())

            swipeState.close(holder.adapterPosition.toString())

            val context = root.context
            // Theme colors are resolved from the row's context on every bind, rather than being
            // cached in the adapter.
            val textColorPrimary = AppUtils.resolveThemeColor(R.attr.colorTextNormal, context)

            locationText.setTextColor(textColorPrimary)
            nameText.setTextColor(textColorPrimary)
            noteText.setTextColor(textColorPrimary)
            locationIcon.setColorFilter(textColorPrimary)
            startTimeText.setTextColor(textColorPrimary)
            endTimeText.setTextColor(textColorPrimary)
            allDayText.setTextColor(textColorPrimary)
            content.setBackgroundColor(AppUtils.resolveThemeColor(R.attr.colorItemFieldInput, context))

            // The item is read by the bind position, while the swipe key above uses
            // adapterPosition.
            adapter.items[position].also { item ->
                if (item.isAllDay) {
                    allDayText.text = holder.itemView.context.getString(R.string.all_day_label)
                    allDayText.visibility = View.VISIBLE
                    startTimeText.visibility = View.GONE
                    endTimeText.visibility = View.GONE
                } else {
                    allDayText.visibility = View.GONE
                    startTimeText.visibility = View.VISIBLE
                    endTimeText.visibility = View.VISIBLE
                }

                val is24Hour = adapter.pref.is24HourFormat()
                val colorString = CommonUtils.getEventColor(item.color, adapter.pref)
                // A null color string falls back to white. Color.parseColor throws
                // IllegalArgumentException for a string it cannot parse.
                val color = colorString?.let { Color.parseColor(it) } ?: Color.WHITE
                colorView.background = adapter.colorDrawables.getOrPut(color) {
                    GradientDrawable().apply {
                        setColor(color)
                        cornerRadius = 10f
                    }
                }

                item.run {
                    // Start and end times are formatted even for all-day items, whose time views
                    // are hidden in that case.
                    val start = Calendar.getInstance().apply {
                        timeInMillis = startTime
                    }
                    startTimeText.text = CalendarHelper.formatTime(start, root.context, is24Hour)

                    val end = Calendar.getInstance().apply {
                        timeInMillis = endTime
                    }
                    endTimeText.text = CalendarHelper.formatTime(end, root.context, is24Hour)
                }

                item.run {
                    // Every branch sets visibility, so a recycled row never keeps the previous
                    // item's note or location state.
                    if(!item.note.isNullOrEmpty()){
                        noteText.text = item.note
                        noteText.visibility = View.VISIBLE
                    }else{
                        noteText.visibility = View.GONE
                    }
                }

                item.run {
                    if(!item.place.isNullOrEmpty()){
                        locationText.text = item.place
                        locationLayout.visibility = View.VISIBLE
                    }else{
                        locationLayout.visibility = View.GONE
                    }
                }

                nameText.text = item.title
                removeText.text = holder.itemView.context.getString(R.string.delete)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_event_bottom_sheet, parent, false)
        // id of the first child view that could not be found
        var missingId = R.id.cl_content
        run {
            // Each lookup that returns null leaves run with missingId still holding that ID, so
            // the exception below names the first one absent. For example, if the tv_note lookup
            // is null, the message names R.id.tv_note.
            val content = m0_2.v(R.id.cl_content, view) as ConstraintLayout? ?: return@run
            missingId = R.id.iv_location
            val locationIcon = m0_2.v(R.id.iv_location, view) as ImageView? ?: return@run
            missingId = R.id.ll_location
            val locationLayout = m0_2.v(R.id.ll_location, view) as LinearLayout? ?: return@run
            missingId = R.id.tv_all_day
            val allDayText = m0_2.v(R.id.tv_all_day, view) as TextView? ?: return@run
            missingId = R.id.tv_end_time
            val endTimeText = m0_2.v(R.id.tv_end_time, view) as TextView? ?: return@run
            missingId = R.id.tv_location
            val locationText = m0_2.v(R.id.tv_location, view) as TextView? ?: return@run
            missingId = R.id.tv_name_event
            val nameText = m0_2.v(R.id.tv_name_event, view) as TextView? ?: return@run
            missingId = R.id.tv_note
            val noteText = m0_2.v(R.id.tv_note, view) as TextView? ?: return@run
            missingId = R.id.tv_remove
            val removeText = m0_2.v(R.id.tv_remove, view) as TextView? ?: return@run
            missingId = R.id.tv_start_time
            val startTimeText = m0_2.v(R.id.tv_start_time, view) as TextView? ?: return@run
            missingId = R.id.v_color
            val colorView = m0_2.v(R.id.v_color, view) ?: return@run

            // The inflated root must be a SwipeRevealLayout; any other root type throws
            // ClassCastException here.
            val root = view as SwipeRevealLayout
            val binding = EventItemBinding(
                root,
                content,
                locationIcon,
                locationLayout,
                allDayText,
                endTimeText,
                locationText,
                nameText,
                noteText,
                removeText,
                startTimeText,
                colorView
            )
            val holder = EventViewHolder(this, binding)
            // The swipe listener and the long-click listener both receive this adapter and the new
            // holder.
            root.setSwipeListener(SwipeListenerAdapter(14, this, holder))

            // Content taps and delete taps use the same listener class, told apart by mode 0 and
            // mode 1, each registered with a 400 ms debounce argument.
            content.setOnDebouncedClick(400L, EventClickListener(this, holder, 0))

            removeText.setOnDebouncedClick(400L, EventClickListener(this, holder, 1))

            content.setOnLongClickListener(LongClickListener(3, this, holder))
            // Returning from inside run skips the throw. The throw is reached only when some
            // lookup returned null.
            return holder
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
