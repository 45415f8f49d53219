/*
 * Fills the event detail bottom sheet from an event and runs the sheet's button actions, with the
 * integer kind picking the branch on each call. Kind 0 receives the event, stores it on the
 * fragment and binds its color, dates, times, place, note, duplicate button, close-button touch
 * area and ad containers. Kind 1 receives an integer state and can hide the ad containers, and
 * kind 2 asks for confirmation before removing ads. Every higher kind reads the event that kind 0
 * stored, acts on it and then closes the sheet. Until kind 0 has run, those kinds find no event,
 * so they only close the sheet.
 */
package app.calendar.eventsheet

import ads_mobile_sdk.gq_2
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import app.analytics.DayColorType
import app.calendar.dispatch.MultiActionSupplier
import app.util.Helpers
import calendarutil.CalendarHelper
import colorutil.ColorUtils
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.main.MainActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import app.calendar.util.DateUtils
import java.util.Calendar
import listeners.LayoutChangeListener
import navigation.FragmentNavigator

/** Binds the event detail sheet and handles its buttons; [kind] selects which action runs. */
class EventSheetClickHandler(val fragment: EventDetailBottomSheet, val kind: Int) : (Any?) -> Any? {
    /**
     * The argument is cast to the type each kind expects, so passing the wrong type throws a
     * ClassCastException.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // The entity is stored first because the button kinds below read it back from the
                // fragment rather than receiving it.
                val entity = o as EventEntity
                fragment.event = entity
                val binding = fragment.binding
                val event = fragment.event
                if (event != null) {
                    val colorView = binding.viewColor
                    val gradientDrawable = GradientDrawable()
                    // Color.parseColor throws IllegalArgumentException if the converted hex text
                    // is not a valid color.
                    gradientDrawable.setColor(Color.parseColor(ColorUtils.toColorHex(event.color, fragment.preferences)))
                    gradientDrawable.cornerRadius = 10.0f
                    colorView.background = gradientDrawable
                    val dateText = binding.tvDate
                    val context = fragment.context
                    var pattern = ""
                    // The localized pattern needs a Context to read its resource. When the
                    // fragment is detached, the pattern is never chosen and is passed to
                    // formatDate as first assigned.
                    if (context != null) {
                        val languageCode = fragment.preferences.getLanguageIndex()
                        // Some languages use the localized month/day pattern
                        pattern = if (languageCode != 3 && languageCode != 6 && languageCode != 5 && languageCode != 35 && languageCode != 4) {
                            "EEE, d MMM"
                        } else {
                            // For the listed languages, the weekday is appended in parentheses
                            // after the resource's month/day pattern.
                            context.getString(R.string.format_date_m_d) + "(EEE)"
                        }
                    }
                    // The start text is formatted once and used by both branches of the date line.
                    val startText = DateUtils.formatDate(event.startTime, pattern, fragment.preferences)
                    val startCalendar = Calendar.getInstance()
                    startCalendar.timeInMillis = event.startTime
                    val endCalendar = Calendar.getInstance()
                    endCalendar.timeInMillis = event.endTime
                    // lastDay is a separate calendar at the end instant, so only it is shifted
                    // back, never the end calendar.
                    val lastDay = Calendar.getInstance()
                    lastDay.timeInMillis = endCalendar.timeInMillis
                    // An event ending exactly at midnight ends on the previous day
                    if (endCalendar.get(Calendar.HOUR_OF_DAY) == 0 && endCalendar.get(Calendar.MINUTE) == 0) {
                        // Example: an event from 10:00 on March 3 to 00:00 on March 4 gets lastDay
                        // March 3, which matches the start, so only the start date is shown.
                        lastDay.add(Calendar.DAY_OF_MONTH, -1)
                    }
                    // Year, month and day must all match for a single date; a difference in any
                    // one of them shows a range.
                    dateText.text = if (startCalendar.get(Calendar.YEAR) != lastDay.get(Calendar.YEAR) ||
                        startCalendar.get(Calendar.MONTH) != lastDay.get(Calendar.MONTH) ||
                        startCalendar.get(Calendar.DAY_OF_MONTH) != lastDay.get(Calendar.DAY_OF_MONTH)
                    ) {
                        // The end side of the range is formatted from the event's end time with
                        // the same pattern as the start.
                        gq_2.d(startText, " ~ ").append(DateUtils.formatDate(event.endTime, pattern, fragment.preferences)).toString()
                    } else {
                        startText
                    }
                    binding.tvTitle.text = event.title
                    val sheetBinding = fragment.binding
                    // All-day events show only the all-day label and hide both time views.
                    if (event.isAllDay) {
                        sheetBinding.tvAllDay.visibility = View.VISIBLE
                        sheetBinding.tvStartTime.visibility = View.GONE
                        sheetBinding.tvEndTime.visibility = View.GONE
                    } else {
                        val root = sheetBinding.root
                        val endTimeText = sheetBinding.tvEndTime
                        val startTimeText = sheetBinding.tvStartTime
                        sheetBinding.tvAllDay.visibility = View.GONE
                        startTimeText.visibility = View.VISIBLE
                        endTimeText.visibility = View.VISIBLE
                        // Each time is formatted from a fresh calendar, using the stored
                        // 12/24-hour preference and the root view's context.
                        val is24Hour = fragment.preferences.is24HourFormat()
                        val startCalendar1 = Calendar.getInstance()
                        startCalendar1.timeInMillis = event.startTime
                        startTimeText.text = CalendarHelper.formatTime(startCalendar1, root.context, is24Hour)
                        val endCalendar1 = Calendar.getInstance()
                        endCalendar1.timeInMillis = event.endTime
                        endTimeText.text = CalendarHelper.formatTime(endCalendar1, root.context, is24Hour)
                    }
                    val detailBinding = fragment.binding
                    val place = event.place
                    // A null or empty place hides the icon and the text together.
                    val hasPlace = place != null && place.length != 0
                    val placeIcon = detailBinding.ivPlace
                    val noteText = detailBinding.tvNote
                    val placeText = detailBinding.tvPlace
                    placeIcon.visibility = if (hasPlace) View.VISIBLE else View.GONE
                    placeText.visibility = if (hasPlace) View.VISIBLE else View.GONE
                    placeText.text = event.place
                    val note = event.note
                    // The note is hidden when it is null or empty, using the same rule as the
                    // place.
                    noteText.visibility = if (note != null && note.length != 0) View.VISIBLE else View.GONE
                    noteText.text = event.note
                    binding.btnDuplicate.visibility = if (event.canDuplicate()) View.VISIBLE else View.GONE
                }
                // Enlarge the button's touch area to at least 48dp high
                val closeButton = binding.btnClose
                // Sizes are trusted only after a finished layout. Otherwise a layout-change
                // listener is added with the button and kind 1, and this branch does nothing
                // further.
                if (closeButton.isLaidOut && !closeButton.isLayoutRequested) {
                    if (closeButton.width != 0 && closeButton.height != 0) {
                        // Example: at density 2.0, 48dp is 96px, and a 60px-high button gets an
                        // inset of 18 on top and bottom. A button already at least 48dp high
                        // clamps to 0, and no delegate is set.
                        var inset = ((48 * closeButton.resources.displayMetrics.density).toInt() - closeButton.height) / 2
                        if (inset < 0) {
                            inset = 0
                        }
                        if (inset != 0) {
                            val minHeight = inset * 2 + closeButton.height
                            val parentGroup = closeButton.parent as? ViewGroup
                            if (parentGroup != null) {
                                var group: ViewGroup = parentGroup
                                // The code climbs ancestors until one is at least the enlarged
                                // height. If none is, the topmost ViewGroup ancestor is used.
                                while (group.height < minHeight) {
                                    group = group.parent as? ViewGroup ?: break
                                }
                                val rect = Rect(0, 0, closeButton.width, closeButton.height)
                                // TouchDelegate bounds are in the coordinates of the view that
                                // owns the delegate, so the button's bounds are mapped into the
                                // chosen ancestor.
                                group.offsetDescendantRectToMyCoords(closeButton, rect)
                                rect.top -= inset
                                rect.bottom += inset
                                // A view holds one touch delegate, so this replaces any delegate
                                // already set on that ancestor.
                                group.touchDelegate = TouchDelegate(rect, closeButton)
                            }
                        }
                    }
                } else {
                    closeButton.addOnLayoutChangeListener(LayoutChangeListener(closeButton, 1))
                }
                // Ads load only when the view model allows them. The rectangle then becomes GONE,
                // but the action-ads row becomes INVISIBLE, so it keeps its layout space.
                if (fragment.eventDetailViewModel.shouldShowAds()) {
                    fragment.loadAds()
                }
                fragment.binding.llAdsRectangle.visibility = if (fragment.eventDetailViewModel.shouldShowAds()) View.VISIBLE else View.GONE
                fragment.binding.llActionAds.visibility = if (!fragment.eventDetailViewModel.shouldShowAds()) View.INVISIBLE else View.VISIBLE
            }
            1 -> {
                // Only state 0 hides the ad containers; any other value leaves their visibility as
                // it is.
                val state = o as Int
                if (state == 0) {
                    val adsRectangle = fragment.binding.llAdsRectangle
                    Helpers.setGone(adsRectangle)
                    val actionAds = fragment.binding.llActionAds
                    actionAds.visibility = View.INVISIBLE
                }
            }
            2 -> {
                val analytics = fragment.firebaseAnalytics
                // The tap is logged before the context check, so it is recorded even when no
                // dialog can be shown.
                analytics.logEvent(Bundle(), "ad_remove_tapped")
                val message = fragment.getString(R.string.confirm_remove_ads)
                val price = fragment.preferences.sharedPreferences.getString("KEY_PRICE_ADS", "")
                // The stored ad-removal price fills the format placeholder in the confirmation
                // message; a null result from getString is replaced so the formatter never
                // receives null.
                val text = String.format(message, price ?: "")
                val context = fragment.context
                // The confirmation dialog is shown only while the fragment has a context.
                if (context != null) {
                    val confirmText = fragment.getString(R.string.remove_dialog_confirm)
                    val cancelText = fragment.getString(R.string.cancel)
                    d_2.w0(context, text, confirmText, cancelText, MultiActionSupplier(12), EventSheetActions(fragment, 1))
                }
            }
            3 -> {
                val eventEntity = fragment.event
                if (eventEntity != null) {
                    val bundle = Bundle()
                    val id = eventEntity.id
                    // A null event id is sent as -1, together with the event's start and end times
                    // and the EditEvent screen name.
                    bundle.putLong("EXTRA_KEY_EVENT_ID", id ?: -1L)
                    bundle.putLong("EXTRA_KEY_START_TIME_MILLIS_EDIT_EVENT", eventEntity.startTime)
                    bundle.putLong("EXTRA_KEY_END_TIME_MILLIS_EDIT_EVENT", eventEntity.endTime)
                    bundle.putString("EXTRA_KEY_GO_TO_SCREEN_EVENT_NAME", "EditEvent")
                    FragmentNavigator.navigate(fragment, DayColorType.INPUT, bundle)
                }
                // The sheet closes whether or not an event was set.
                fragment.closeSheet()
            }
            4 -> {
                val eventEntity = fragment.event
                if (eventEntity != null) {
                    val bundle = Bundle()
                    // The add-event time comes from the event's start time, passed through
                    // CalendarHelper.normalizeTime before its millis are stored under the
                    // add-event key.
                    val calendar = DateUtils.toCalendar(eventEntity.startTime, false)
                    CalendarHelper.normalizeTime(calendar)
                    bundle.putSerializable("EXTRA_KEY_TIME_MILLIS_ADD_EVENT", calendar.timeInMillis)
                    bundle.putString("EXTRA_KEY_GO_TO_SCREEN_EVENT_NAME", "AddEvent")
                    FragmentNavigator.navigate(
                        fragment,
                        DayColorType.INPUT,
                        bundle
                    )
                }
                fragment.closeSheet()
            }
            5 -> {
                val eventEntity = fragment.event
                if (eventEntity != null) {
                    // The safe cast means a host other than MainActivity copies nothing, but the
                    // sheet still closes.
                    val mainActivity = fragment.activity as? MainActivity
                    mainActivity?.copyEvent(eventEntity)
                }
                fragment.closeSheet()
            }
            6 -> {
                val eventEntity = fragment.event
                if (eventEntity != null) {
                    val mainActivity = fragment.activity as? MainActivity
                    if (mainActivity != null) {
                        // After navigating to the duplicate screen, any open popup window on the
                        // activity is dismissed.
                        mainActivity.goToScreenWithEvent(
                            DayColorType.DUPLICATE_EVENT,
                            eventEntity
                        )
                        val popupWindow = mainActivity.popupWindow
                        popupWindow?.dismiss()
                    }
                }
                fragment.closeSheet()
            }
            else -> {
                // Every kind not matched above runs the move action, which follows the same steps
                // as duplicate but with the MOVE_EVENT screen.
                val eventEntity = fragment.event
                if (eventEntity != null) {
                    val mainActivity = fragment.activity as? MainActivity
                    if (mainActivity != null) {
                        mainActivity.goToScreenWithEvent(
                            DayColorType.MOVE_EVENT,
                            eventEntity
                        )
                        val popupWindow = mainActivity.popupWindow
                        popupWindow?.dismiss()
                    }
                }
                fragment.closeSheet()
            }
        }
        // Every kind returns Unit, so callers receive no result from the action.
        return Unit
    }
}
