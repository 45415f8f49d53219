/*
 * Feeds one RecyclerView with one of three row kinds, chosen by the constructor that built the
 * adapter: labelled rows with an optional subtitle and icon, selectable day-colour swatches, or
 * search-result events with date headers. The untyped fields titles, subtitles and icons hold
 * different objects in each mode, so every read casts them according to mode. A read in the wrong
 * mode fails with ClassCastException. onCreateViewHolder inflates the layout and wires click
 * handlers for the mode, and onBindViewHolder fills each holder from the fields. In mode 2,
 * submitList supplies the events and forces a full rebind.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.data.database.event.EventEntity
import java.util.ArrayList
import app.calendar.data.SelectableColorDay
import app.cache.sync.AppUtils
import app.util5.CommonUtils
import app.util.Helpers
import app.calendar.util.DateUtils
import calendar.settings.SettingsStore
import app.calendar.input.DispatchLambda
import app.dialog.LongClickListener
import calendar.color.ColorViewHolder
import app.search.SearchViewHolder
import androidx.media3.ui.PlayerControlView as InputEventViewModel

// mode 0: settings rows, mode 1: day colours, mode 2: search results
class CalendarItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed by the constructor and never changed afterwards. Every override branches on it, and
     * mode 2 always takes the else branches.
     */
    val mode: Int
    /**
     * Set only in mode 0. It holds the player control view whose context inflates the rows and
     * which each holder keeps.
     */
    var host: Any? = null
    /**
     * Mode 0 holds the row labels. Mode 1 holds the SettingsStore that colour rows read for the
     * dark-theme check. Mode 2 holds the Context used to load time-format strings.
     */
    val titles: Any?
    var subtitles: Any? = null
    /**
     * Mode 0 holds the per-row drawables, where a null entry hides the icon. Mode 2 holds the
     * event list, which submitList replaces.
     */
    var icons: Any? = null

    /**
     * subtitles holds the day-colour list here. While it is this empty list, getItemCount returns
     * 0.
     */
    constructor(settings: SettingsStore) : super() {
        mode = 1
        titles = settings
        subtitles = emptyList<SelectableColorDay>()
    }

    /**
     * subtitles starts as one null slot per label, so every subtitle line is hidden until a slot
     * is filled. The icon array is indexed by the same positions, so it must be at least as long
     * as groups.
     */
    constructor(subClasses: InputEventViewModel, groups: Array<String>, texts: Array<Drawable?>) {
        mode = 0
        host = subClasses
        titles = groups
        subtitles = arrayOfNulls<String>(groups.size)
        icons = texts
    }

    /**
     * subtitles holds the SettingsStore, which is read for the language, clock format and event
     * colours. The event list starts empty.
     */
    constructor(context: Context, settings: SettingsStore) {
        mode = 2
        titles = context
        subtitles = settings
        icons = ArrayList<Any?>()
    }

    /** Mode 2 (search results): replaces the listed events and rebinds. */
    fun submitList(events: List<EventEntity>) {
        // Copying into a new ArrayList keeps later changes to the caller's list from altering the
        // rows. A full notify is needed because every date header depends on the row before it.
        icons = ArrayList(events)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Counts whichever field holds the rows in this mode: the labels in mode 0, the colour-day
        // list in mode 1, and the events otherwise.
        return when (mode) {
            0 -> (titles as Array<String>).size
            1 -> (subtitles as List<SelectableColorDay>).size
            else -> (icons as ArrayList<EventEntity>).size
        }
    }

    /**
     * Only mode 0 uses the position as a stable id. The other modes fall back to the superclass,
     * which returns RecyclerView.NO_ID.
     */
    override fun getItemId(position: Int): Long {
        return when (mode) {
            0 -> position.toLong()
            else -> super.getItemId(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val holder = holder as ImageTextHolder
                val t1 = holder.iconView
                val tv_desc = holder.subtitleView

                holder.titleView.text = (titles as Array<String>)[position]
                // A null subtitle uses GONE, so the row collapses instead of leaving an empty
                // line. The icon below follows the same rule.
                val s = (subtitles as Array<String?>)[position]
                if (s == null) {
                    tv_desc.visibility = View.GONE
                } else {
                    tv_desc.visibility = View.VISIBLE
                    tv_desc.text = s
                }

                val iv = (icons as Array<Drawable?>)[position]
                if (iv == null) {
                    t1.visibility = View.GONE
                } else {
                    t1.visibility = View.VISIBLE
                    t1.setImageDrawable(iv)
                }
            }
            1 -> {
                val holder = holder as ColorViewHolder
                // Each item pairs a colour cell with its selection flag, and the selected frame is
                // shown only for the selected item.
                val item = (subtitles as List<SelectableColorDay>)[position]
                val color = item.colorDayCell
                val binding = holder.binding
                val fragment = holder.listener
                val cl = binding.frSelected
                val root = binding.llRoot
                cl.visibility = if (item.isSelected) View.VISIBLE else View.GONE

                binding.tvName.text = color.name
                binding.ivCheck.setColorFilter(AppUtils.resolveColorAttr(R.attr.colorSwitch, root.context))
                binding.vBackground.setBackgroundColor(AppUtils.resolveColorAttr(R.attr.colorBackgroundUnSelectedDate, root.context))

                val border = binding.vColor
                // A new oval is built on every bind and filled with the cell's colour. Its stroke
                // depends on the branch below.
                val borderBg = GradientDrawable()
                borderBg.shape = GradientDrawable.OVAL
                borderBg.setColor(color.color)

                // An unselected cell with id 0 gets a dashed 1 dp outline, with 3 dp dashes and 2
                // dp gaps. The outline is white on a dark theme and black otherwise. The theme is
                // read from the SettingsStore of the adapter that the holder reports as its
                // listener, which is this adapter.
                if (color.id == 0 && !item.isSelected) {
                    val strokeWidth = AppUtils.dpToPx(root.context, 1f)
                        .toInt()
                    val strokeColor =
                        if (AppUtils.isDarkTheme(fragment.titles as SettingsStore)) {
                            Color.WHITE
                        } else {
                            Color.BLACK
                        }
                    borderBg.setStroke(
                        strokeWidth,
                        strokeColor,
                        AppUtils.dpToPx(root.context, 3f),
                        AppUtils.dpToPx(root.context, 2f)
                    )
                } else {
                    // Every other cell gets a solid 1 dp stroke: the switch colour when selected,
                    // otherwise the cell's own border colour.
                    val strokeWidth = AppUtils.dpToPx(root.context, 1f)
                        .toInt()
                    val strokeColor =
                        if (item.isSelected) {
                            AppUtils.resolveColorAttr(R.attr.colorSwitch, root.context)
                        } else {
                            color.borderColor
                        }
                    borderBg.setStroke(strokeWidth, strokeColor)
                }

                border.background = borderBg
            }
            else -> {
                val b = holder as SearchViewHolder
                val data = (icons as ArrayList<EventEntity>)[position]
                val binding = b.binding
                val root = binding.container
                val allday = binding.allDayLabel
                val dot = binding.vColor
                val des = binding.tvNote
                val it = binding.tvEndTime
                val vCurrentTime = binding.tvStartTime
                val context = root.context

                val calLocal = DateUtils.toCalendar(data.startTime, false)

                val settings = b.adapter.subtitles as SettingsStore
                // Headers are compared as formatted strings in the chosen language, so two events
                // whose start dates format the same share one header.
                val cur =
                    AppUtils.formatDateHeader(
                    context,
                    calLocal,
                    settings.getLanguageIndex()
                )
                // The first row always shows its header. Any later row shows one only if its date
                // differs from the previous event's. Example: starts formatted as A, A, B give
                // headers on rows 0 and 2 only. The previous event is looked up through the
                // holder's own adapter and position.
                if (b.adapterPosition == 0) {
                    binding.tvDate.visibility = View.VISIBLE
                    binding.tvDate.text = cur
                } else {
                    val prevContext = binding.container.context
                    val prevTime = DateUtils
                        .toCalendar((b.adapter.icons as ArrayList<EventEntity>)[b.adapterPosition - 1].startTime, false)
                    val prev = AppUtils.formatDateHeader(
                        prevContext,
                        prevTime,
                        settings.getLanguageIndex()
                    )
                    if (cur == prev
                    ) {
                        binding.tvDate.visibility = View.GONE
                    } else {
                        binding.tvDate.visibility = View.VISIBLE
                        binding.tvDate.text = cur
                    }
                }
                val date = data.title
                binding.tvTitle.text = date

                val note = binding.llExtra
                // The extra block is hidden on every search row.
                note.visibility = View.GONE

                // All-day events show the label in place of both times. Timed events format their
                // start and end with the 24-hour or 12-hour pattern chosen in settings.
                if (data.isAllDay) {
                    allday.visibility = View.VISIBLE
                    vCurrentTime.visibility = View.GONE
                    it.visibility = View.GONE
                } else {
                    allday.visibility = View.GONE
                    val format = (b.adapter.titles as Context).getString(
                        if (settings.is24HourFormat())
                            R.string.format_time_24h_default
                        else
                            R.string.format_time_12h_default
                    )
                    val startDate = DateUtils.formatDate(data.startTime, format, settings)
                    vCurrentTime.text = startDate
                    vCurrentTime.visibility = View.VISIBLE
                    val endDate = DateUtils.formatDate(data.endTime, format, settings)
                    it.text = endDate
                    it.visibility = View.VISIBLE
                }

                // The colour is resolved through the settings to a string. Color.parseColor throws
                // IllegalArgumentException if it cannot parse that string.
                val color = CommonUtils.getEventColor(data.color, settings)
                dot.setBackgroundColor(Color.parseColor(color))

                val noteEvent = data.note
                // Null and empty notes both hide the note line.
                if (noteEvent == null || noteEvent.isEmpty()) {
                    des.visibility = View.GONE
                } else {
                    des.visibility = View.VISIBLE
                    des.text = data.note
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                // Mode 0 inflates with the control view's context instead of the parent's, and the
                // holder keeps that view.
                val controlView = host as InputEventViewModel
                val root = LayoutInflater.from(controlView.context)
                    .inflate(R.layout.exo_styled_settings_list_item, parent, false)
                return ImageTextHolder(controlView, root)
            }
            1 -> {
                val root = LayoutInflater.from(parent.context).inflate(R.layout.item_day_color, parent, false)
                val holder = ColorViewHolder(this, root)
                val binding = holder.binding
                // Clicks are debounced to 400 ms and routed through DispatchLambda code 5, and
                // long clicks go to LongClickListener kind 1. Both receive the holder and this
                // adapter.
                Helpers.setOnDebouncedClick(
                    binding.llItem as LinearLayout, 400L, DispatchLambda(5, holder, this))
                (binding.llItem as LinearLayout).setOnLongClickListener(LongClickListener(1, holder,
                    this))
                return holder
            }
            else -> {
                val root = LayoutInflater.from(parent.context).inflate(R.layout.item_search, parent, false)
                val h = SearchViewHolder(this, root)
                // Search rows use the same 400 ms debounce with DispatchLambda code 19. Here the
                // adapter comes first and the holder second, the reverse of mode 1.
                Helpers.setOnDebouncedClick(
                    h.binding.clItem, 400L, DispatchLambda(19, this, h))
                return h
            }
        }
    }
}
