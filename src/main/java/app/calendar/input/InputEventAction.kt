/*
 * Routes callbacks from the event input screen to one handler chosen by a fixed caseId. Each
 * instance serves one case and is invoked with the value that case expects: a TitleHistory, an
 * EventEntity, a color list, an Int, a Boolean, or nothing. The cases read and write state held by
 * InputEventFragment, including startCalendar, endCalendar, originalEvent, repeatEvent,
 * selectedItems and the color adapters, and its eventViewModel, so they rely on the fragment
 * having set those up. Saving builds an entity with buildEventEntity and launches an insert or
 * persist in viewModelScope, while repeating events go to DispatchLambda instead. Other cases pack
 * state as JSON strings into bundles for sub-screens, and some build further InputEventAction
 * instances (cases 19, 20 and 22) as callbacks.
 */
package app.calendar.input

import android.content.ContextWrapper
import app.ads.BitmapLoader
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import appmodel.AllDayNotification as AllDayAlert
import app.analytics.AnalyticsEvent
import app.analytics.EventInputMode
import appmodel.TimeNotification as TimeAlert
import app.calendar.dispatch.MultiActionSupplier as OkCallback
import dateutils.getDateByMillis as toCalendar
import app.calendar.ext.setVisible
import app.calendar.navigation.findParentFragment
import app.calendar.navigation.navigateTo
import app.calendar.time.isMidnight
import app.calendar.time.normalizeTime
import app.calendar.time.startOfDay
import app.calendar.ui.showDatePicker
import app.calendar.ui.showTimePicker
import app.calendar.util.isBirthday
import com.google.android.gms.internal.measurement.u0_2
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.arch.model.EventColor
import com.fenbevik.my.calendar.arch.model.RepeatEvent
import com.fenbevik.my.calendar.arch.model.TitleHistory
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.input.InputEventFragment
import com.fenbevik.my.calendar.views.input.color.ThemeColorFragment
import com.fenbevik.my.calendar.views.input.multiple.MultipleDaysFragment
import com.fenbevik.my.calendar.views.input.repeat.RepeatFragment
import com.fenbevik.my.calendar.views.main.MainActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import notification.NotificationFormatter
import uiactions.DialogAction as DialogCallback
import java.util.Calendar
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Implements (Any?) -> Unit so an instance can be passed wherever a one-argument callback is
 * taken. caseId picks the branch on every call and never changes. Cases that read param cast it
 * without a check, so a value of another type throws ClassCastException; cases that ignore param
 * accept anything, including null. Any caseId without its own branch, such as 27, falls into the
 * else branch, which expects a TitleHistory.
 */
class InputEventAction(val fragment: InputEventFragment, val caseId: Int) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (caseId) {
            0 -> {
                val t = param as TitleHistory
                val viewModel = fragment.eventViewModel
                val textSearch = fragment.binding.edtTitle.text.toString()
                val preferences = viewModel.preferences
                val list = preferences.getTitleHistories()
                // Only the first entry with the same title is removed. When nothing matches,
                // indexOfFirst gives -1, which fails the indices check, so preferences are not
                // rewritten.
                val index = list.indexOfFirst { it.title == t.title }
                if (index in list.indices) {
                    list.removeAt(index)
                    preferences.setTitleHistories(list)
                }
                // The search reruns with the text now typed in the title field, so the suggestions
                // reflect the removal.
                viewModel.searchTitleHistory(textSearch, false)
            }
            1 -> {
                // The entity is built from the current form but keeps xDate from the loaded event.
                // When no event is loaded, xDate becomes null.
                val eventEntity = fragment.buildEventEntity(false).copy(
                    xDate = fragment.originalEvent?.xDate,
                )
                when (fragment.editMode) {
                    EventInputMode.AddEvent, EventInputMode.CopyEvent -> {
                        // Update analytics
                        val countEventInsert =
                            fragment.pref.sharedPreferences.getInt("KEY_COUNT_EVENT_INSERT", 0) + 1
                        // The counter is read, incremented and written back on every add or copy.
                        // A stored 0 becomes 1 and logs EVENT_4, a stored 4 becomes 5 and logs
                        // EVENT_12, and any other count logs neither.
                        when (countEventInsert) {
                            1 -> {
                                // User created the first event
                                fragment.getAnalytics().logEventOnce(AnalyticsEvent.EVENT_4, false)
                            }

                            5 -> {
                                fragment.getAnalytics().logEventOnce(AnalyticsEvent.EVENT_12, false)
                            }
                        }
                        fragment.pref.sharedPreferences.edit()
                            .putInt("KEY_COUNT_EVENT_INSERT", countEventInsert)
                            .apply()
                        // is_first is true only when the incremented count is 1.
                        fragment.analytics.logEvent(Bundle().apply {
                            putBoolean("is_first", countEventInsert == 1)
                        }, "event_created")
                        fragment.saveTitleHistory()
                        // Day data and the color order are updated before the insert is launched.
                        // The launch does not wait, so the steps after it run while the write may
                        // still be pending.
                        fragment.eventViewModel.applyEventToDays(eventEntity)
                        // getOrNull passes null to moveColorToFront when selectedIndex is outside
                        // the color list.
                        fragment.eventViewModel.moveColorToFront(
                            fragment.eventColorAdapter.colors.getOrNull(fragment.eventColorAdapter.selectedIndex)
                        )
                        // The insert runs in viewModelScope, not the fragment's lifecycleScope.
                        // The update path below uses viewModelScope too.
                        val insertViewModel = fragment.eventViewModel
                        // viewModelScope is cancelled only when the view model is cleared, so
                        // leaving the screen right after saving does not cancel the insert.
                        insertViewModel.viewModelScope.launch {
                            insertViewModel.eventRep.insertEvent(eventEntity)
                        }

                        // Navigation to the start date happens only when the activity is a
                        // MainActivity whose shouldShowPaywallOnAdd returns true. Otherwise the
                        // add path ends without navigating and without dismissing the keyboard.
                        if ((fragment.activity as? MainActivity)?.shouldShowPaywallOnAdd() == true) {
                            fragment.navigateToCalendarDate(fragment.startCalendar.timeInMillis)
                        }
                    }

                    else -> {
                        // Every mode other than add and copy keeps the loaded event's id on the
                        // entity; the id is null when no event is loaded.
                        eventEntity.id = fragment.originalEvent?.id

                        val rRule = fragment.originalEvent?.rRuleRepeat
                        // An event counts as repeating only when its stored rRuleRepeat is
                        // non-null and non-empty. A null originalEvent yields null, which takes
                        // the plain path.
                        val eventUpdateRepeat = !rRule.isNullOrEmpty()
                        if (eventUpdateRepeat) {
                            // The copy without an id goes to DispatchLambda code 1 together with
                            // the fragment, and the entity carrying the id is not used on this
                            // path. The result of d_2.A0 is kept in confirmDialog, which is null
                            // when the fragment has no context.
                            val eventForUpdateThisTime = eventEntity.copy(id = null)
                            fragment.confirmDialog = fragment.context?.let { ctx ->
                                d_2.A0(
                                    ctx as ContextWrapper,
                                    fragment.getString(R.string.save_this_event_only),
                                    fragment.getString(R.string.save_for_all_future_events),
                                    fragment.getString(R.string.save_button),
                                    DispatchLambda(1, fragment, eventForUpdateThisTime),
                                )
                            }
                        } else {
                            // Follows the add path's order, but calls persistEvent instead of
                            // insertEvent. It then returns the calendar to the start date and
                            // dismisses the keyboard without waiting for the write.
                            fragment.saveTitleHistory()
                            fragment.eventViewModel.applyEventToDays(eventEntity)
                            val viewModel = fragment.eventViewModel
                            viewModel.viewModelScope.launch {
                                viewModel.eventRep.persistEvent(eventEntity)
                            }
                            // Move the selected color to recent position
                            fragment.eventViewModel.moveColorToFront(
                                fragment.eventColorAdapter.colors.getOrNull(fragment.eventColorAdapter.selectedIndex)
                            )
                            // Reselect date
                            fragment.navigateToCalendarDate(fragment.startCalendar.timeInMillis)
                            fragment.dismissKeyboard()
                        }
                    }
                }
            }
            2 -> {
                // Works on a clone, so normalizeTime below does not change the fragment's
                // startCalendar.
                val startCalendar = fragment.startCalendar.clone() as Calendar
                // A repeat end earlier than the start is raised to the normalized start. For
                // example, an end of 1000 ms with a start of 5000 ms takes the normalized value of
                // 5000. An end at or after the start is kept.
                if (fragment.repeatEvent.ends.date < startCalendar.timeInMillis) {
                    startCalendar.normalizeTime()
                    fragment.repeatEvent.ends.date = startCalendar.timeInMillis
                }
                // RepeatEvent travels as a JSON string under EXTRA_KEY_REPEAT_EVENT, so
                // RepeatFragment has to decode it with RepeatEvent's serializer.
                val data = Bundle().apply {
                    putString(
                        "EXTRA_KEY_REPEAT_EVENT",
                        Json.encodeToString(RepeatEvent.serializer(), fragment.repeatEvent)
                    )
                    // normalizeTime runs on the clone again before the start is stored. When the
                    // branch above already ran, it is applied twice.
                    startCalendar.normalizeTime()
                    putLong(
                        "EXTRA_KEY_START_TIME_EVENT_REPEAT",
                        startCalendar.timeInMillis
                    )
                }
                fragment.navigateTo(RepeatFragment().apply { arguments = data }, null, 10)
            }
            3 -> {
                val data = Bundle()
                val formViewModel = fragment.eventViewModel

                // copy() gives a separate object, so the all-day changes below apply only to this
                // copy.
                val eventEntity = fragment.buildEventEntity(false).copy()
                if (!eventEntity.isAllDay) {
                    eventEntity.isAllDay = true
                    var startTime = eventEntity.startTime.toCalendar(false)
                    var endTime = eventEntity.endTime.toCalendar(false)
                    // An end that is at midnight is replaced by a copy of the start. Both bounds
                    // then come from the start instant, so the end is not taken from the following
                    // day.
                    if (endTime.isMidnight()) {
                        endTime = startTime.clone() as Calendar
                    }
                    startTime = startTime.startOfDay()
                    startTime.normalizeTime()
                    eventEntity.startTime = startTime.timeInMillis
                    endTime = endTime.startOfDay()
                    endTime.normalizeTime()
                    eventEntity.endTime = endTime.timeInMillis
                }

                // multiDayEvents is sorted in place inside the view model, so the new order
                // outlasts this call.
                BitmapLoader.sortEvents(formViewModel.multiDayEvents)
                // The current event is added at the front only when no entry already has its start
                // time. On a match, that existing entry stays and the current one is not added.
                if (formViewModel.multiDayEvents.none { it.startTime == eventEntity.startTime }) {
                    formViewModel.multiDayEvents.add(0, eventEntity)
                }

                // Each entry keeps its own times and other fields but takes title, color, alert,
                // place, url and note from the current form, so the shared details match on every
                // day. The copies form a new list, and multiDayEvents itself keeps its original
                // field values.
                val list = formViewModel.multiDayEvents.map { event ->
                    event.copy(
                        title = eventEntity.title,
                        color = eventEntity.color,
                        alert = eventEntity.alert,
                        place = eventEntity.place,
                        url = eventEntity.url,
                        note = eventEntity.note,
                    )
                }.toMutableList()

                data.apply {
                    putString(
                        "EXTRA_KEY_LIST_EVENT_MULTIPLE",
                        Json.encodeToString(ListSerializer(EventEntity.serializer()), list)
                    )
                    putLong("EXTRA_KEY_TIME_START_EVENT_MULTIPLE", fragment.startCalendar.timeInMillis)
                    // A missing event id is stored as 0L.
                    putLong("EXTRA_KEY_EVENT_ID", fragment.eventId ?: 0L)
                }
                fragment.navigateTo(MultipleDaysFragment().apply { arguments = data }, null, 10)
            }
            4 -> {
                // FragmentCallback code 3 receives the outcome of the permission request.
                fragment.requestNotificationPermission(FragmentCallback(fragment, 3))
            }
            5 -> {
                fragment.binding.edtTitle.setText("")
            }
            6 -> {
                // The bundle comes from u0_2.f with the request and result key names; the flags
                // and the color are then added to it.
                val data = u0_2.f("KEY_REQUEST_COLOR_EVENT", "KEY_RESULT_COLOR_EVENT").apply {
                    // Check if the current event is a birthday event
                    val isBirthdayEvent = fragment.context?.let { ctx ->
                        fragment.originalEvent?.let { event -> ctx.isBirthday(event) } ?: false
                    } ?: false
                    // The birthday flag is false when the fragment has no context or no loaded
                    // event.
                    putBoolean("EXTRA_KEY_IS_BIRTHDAY_EVENT", isBirthdayEvent)
                    // Check if the current event is a regional holiday event
                    val isTorriLin = fragment.originalEvent?.isTorriLin ?: false
                    // isTorriLin is sent under the regional holiday key and is false when no event
                    // is loaded.
                    putBoolean("EXTRA_KEY_IS_REGIONAL_HOLIDAY", isTorriLin)
                    // The selected color is encoded with a nullable serializer, so an out-of-range
                    // selectedIndex sends JSON null.
                    putString(
                        "EXTRA_KEY_COLOR_EVENT",
                        Json.encodeToString(
                            EventColor.serializer().nullable,
                            fragment.eventColorAdapter.colors.getOrNull(fragment.eventColorAdapter.selectedIndex),
                        )
                    )
                }
                fragment.navigateTo(ThemeColorFragment().apply { arguments = data }, null, 10)
            }
            7 -> {
                fragment.confirmDiscard()
            }
            8 -> {
                // The keyboard is hidden first, then the picker opens at the start calendar's time
                // with DatePickerCallback code 1; case 10 uses the end calendar and code 0.
                // Nothing opens when the activity is not an AppCompatActivity.
                fragment.hideKeyboard()
                (fragment.activity as? AppCompatActivity)?.showDatePicker(
                    fragment.startCalendar.timeInMillis,
                    fragment.pref,
                    DatePickerCallback(fragment, 1)
                )
            }
            9 -> {
                // The picker opens at the start calendar's hour and minute, in the stored input
                // mode or 1 when none was saved. FragmentResultListener code 5 handles the picked
                // time, and case 22 stores a changed input mode, so the next picker opens in the
                // mode last used.
                fragment.hideKeyboard()
                (fragment.activity as? AppCompatActivity)?.showTimePicker(
                    fragment.startCalendar.get(Calendar.HOUR_OF_DAY),
                    fragment.startCalendar.get(Calendar.MINUTE),
                    fragment.preferenceStore.is24HourFormat(),
                    fragment.preferenceStore.sharedPreferences.getInt("KEY_INPUT_MODE_TIME_PICKER", 1),
                    FragmentResultListener(fragment, 5),
                    InputEventAction(fragment, 22)
                )
            }
            10 -> {
                fragment.hideKeyboard()
                (fragment.activity as? AppCompatActivity)?.showDatePicker(
                    fragment.endCalendar.timeInMillis,
                    fragment.pref,
                    DatePickerCallback(fragment, 0)
                )
            }
            11 -> {
                // Mirrors case 9 for the end time, using listener code 4 and case 19 to store the
                // input mode.
                fragment.hideKeyboard()
                val endCalendar = fragment.endCalendar
                (fragment.activity as? AppCompatActivity)?.showTimePicker(
                    endCalendar.get(Calendar.HOUR_OF_DAY),
                    endCalendar.get(Calendar.MINUTE),
                    fragment.preferenceStore.is24HourFormat(),
                    fragment.preferenceStore.sharedPreferences.getInt("KEY_INPUT_MODE_TIME_PICKER", 1),
                    FragmentResultListener(fragment, 4),
                    InputEventAction(fragment, 19)
                )
            }
            12 -> {
                fragment.hideKeyboard()
                fragment.setRepeatSectionVisibility(true)
            }
            13 -> {
                fragment.binding.edtLocation.setText("")
            }
            14 -> {
                // Loads a fetched event into every form field; param has to be an EventEntity.
                val event = param as EventEntity
                val endCalendar = fragment.endCalendar
                // Without an event id nothing is loaded and originalEvent is cleared.
                if (fragment.eventId != null) {
                    // The fetched times are replaced by the fragment's current calendar values, so
                    // the start and end written back into the calendars below are values they
                    // already hold.
                    val entity = event.copy(
                        startTime = fragment.startCalendar.timeInMillis,
                        endTime = endCalendar.timeInMillis,
                    )
                    fragment.originalEvent = entity
                    // The repeat-related section is shown only when the event has a non-empty
                    // rRuleRepeat.
                    fragment.setSectionVisibility(!entity.rRuleRepeat.isNullOrEmpty())
                    fragment.binding.edtTitle.setText(entity.title)
                    val viewModel = fragment.eventViewModel
                    val colorId = entity.color
                    // The color update is launched in viewModelScope and not awaited, so the
                    // fields below are filled while it runs.
                    viewModel.viewModelScope.launch {
                        viewModel.updateColorTitle(colorId)
                    }
                    // parseRRule receives an empty string when the event has no rule.
                    fragment.repeatEvent.parseRRule(
                        entity.rRuleRepeat.orEmpty(),
                        fragment.requireContext()
                    )
                    fragment.binding.swNotAllDay.apply {
                        isChecked = !entity.isAllDay
                        // Skips the switch's state transition, so it appears already in the loaded
                        // position.
                        jumpDrawablesToCurrentState()
                    }
                    // Show or hide time section
                    fragment.setTimeVisibility(fragment.binding.swNotAllDay.isChecked)
                    // Start time
                    fragment.startCalendar.timeInMillis = entity.startTime
                    fragment.updateStartTimeText()
                    // End time
                    endCalendar.timeInMillis = entity.endTime
                    fragment.updateEndTimeText()
                    // Repeat
                    fragment.binding.btnRepeatOption.text = fragment.repeatEvent.getValuesString(fragment.requireContext())
                    // Url
                    fragment.binding.edtMemo.setText(entity.url)
                    // The URL and place rows are only ever made visible here and are never hidden,
                    // so a row already shown stays shown when the value is empty.
                    if (!entity.url.isNullOrEmpty()) {
                        fragment.binding.urlLayout.setVisible()
                    }
                    // Place
                    fragment.binding.edtLocation.setText(entity.place)
                    if (!entity.place.isNullOrEmpty()) {
                        fragment.binding.placeLayout.setVisible()
                    }
                    // Note
                    fragment.binding.edtDescription.setText(entity.note)
                    // Expand section
                    if (entity.isExpand()) {
                        // isExpand alone decides whether the expanded section opens.
                        fragment.setRepeatSectionVisibility(true)
                    } else {
                        fragment.setRepeatSectionVisibility(false)
                    }
                    // Alerts, stored as "[id],[id],..."
                    fragment.selectedItems =
                        entity.alert?.split(",")?.mapNotNull { it.removePrefix("[").removeSuffix("]").toIntOrNull() }
                            .orEmpty()
                    // The ids parsed above are mapped to alerts of the kind matching isAllDay. For
                    // parsing, an alert of "[1],[3],[x]" splits into three parts, the brackets are
                    // stripped, and 1 and 3 are kept while the non-number is dropped. A null alert
                    // gives an empty list.
                    fragment.selectedItems =
                        if (entity.isAllDay) {
                            AllDayAlert.fromIds(fragment.selectedItems)
                        } else {
                            TimeAlert.fromIds(fragment.selectedItems)
                        }
                    fragment.binding.tvNotification.text = NotificationFormatter.format(
                        fragment.requireContext(),
                        fragment.selectedItems,
                        entity.isAllDay,
                    )
                    // Runs after both calendars and the all-day switch are set, so it works on the
                    // loaded values.
                    fragment.syncEndToStart()
                } else {
                    fragment.originalEvent = null
                }
            }
            15 -> {
                // The first color tints the icon and becomes the selection, which replaces any
                // earlier choice with index 0.
                val data = param as List<EventColor>
                fragment.binding.colorIcon.setColorFilter(Color.parseColor(data.first().color))
                fragment.eventColorAdapter.colors = data
                fragment.eventColorAdapter.selectedIndex = 0
                fragment.eventColorAdapter.notifyDataSetChanged()
                // A baseline entity is built only when no event was loaded, so a loaded
                // originalEvent is not overwritten.
                if (fragment.originalEvent == null) {
                    fragment.originalEvent = fragment.buildEventEntity(true)
                }
            }
            16 -> {
                try {
                    val place = fragment.binding.edtLocation.text.toString()
                    // The place text is encoded before it is put into the search path.
                    val gmmIntentUri = Uri.parse("https://www.google.com/maps/search/${Uri.encode(place)}")
                    // Any exception while building or starting the intent, such as no app to
                    // handle it, leads to d_2.v0 with can_not_open_message and OkCallback(12).
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, gmmIntentUri))
                } catch (_: Exception) {
                    fragment.context?.let { ctx ->
                        d_2.v0(
                            ctx,
                            "",
                            fragment.getString(R.string.can_not_open_message),
                            OkCallback(12),
                        )
                    }
                }
            }
            17 -> {
                val data = param as List<TitleHistory>
                // Suggestions appear only when the list is non-empty and title history is enabled;
                // otherwise the editor area is hidden.
                if (data.isNotEmpty() && fragment.eventViewModel.preferences.isTitleHistoryEnabled()) {
                    fragment.setEditorVisibility(true)
                    // The adapter receives a mutable copy of the list, not the list passed in.
                    fragment.titleHistoryAdapter.titles = data.toMutableList()
                    fragment.titleHistoryAdapter.notifyDataSetChanged()
                } else {
                    fragment.setEditorVisibility(false)
                }
            }
            18 -> {
                fragment.binding.edtMemo.setText("")
            }
            19 -> {
                // Cases 19 and 22 are identical. The end and start time pickers both write the
                // same key, so they share one input mode.
                val mode = param as Int
                fragment.preferenceStore.sharedPreferences.edit()
                    .putInt("KEY_INPUT_MODE_TIME_PICKER", mode)
                    .apply()
            }
            20 -> {
                // Case 24 passes an InputEventAction with this case to d_2.A0, and the Boolean it
                // is invoked with is forwarded along with the loaded event. With no loaded event,
                // only the keyboard is dismissed.
                val updateThisTime = param as Boolean
                fragment.originalEvent?.let { event ->
                    fragment.deleteEventViewModel.updateAllDay(updateThisTime, event)
                }
                fragment.dismissKeyboard()
            }
            21 -> {
                try {
                    var url = fragment.binding.edtMemo.text.toString()
                    if (!URLUtil.isNetworkUrl(url)) {
                        url = "http://$url"
                    }
                    // Only text that fully matches Patterns.WEB_URL after the prefix gets an
                    // ACTION_VIEW intent. Anything else shows the same message as a failure.
                    val intent: Intent? = if (Patterns.WEB_URL.matcher(url).matches()) {
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(url)
                        }
                    } else {
                        null
                    }
                    if (intent == null) {
                        fragment.context?.let { ctx ->
                            d_2.v0(
                                ctx,
                                "",
                                fragment.getString(R.string.can_not_open_message),
                                OkCallback(12),
                            )
                        }
                    } else {
                        fragment.startActivity(intent)
                    }
                } catch (_: Exception) {
                    // Exceptions from parsing or starting the activity fall back to the same
                    // message.
                    fragment.context?.let { ctx ->
                        d_2.v0(
                            ctx,
                            "",
                            fragment.getString(R.string.can_not_open_message),
                            OkCallback(12),
                        )
                    }
                }
            }
            22 -> {
                val mode = param as Int
                fragment.preferenceStore.sharedPreferences.edit()
                    .putInt("KEY_INPUT_MODE_TIME_PICKER", mode)
                    .apply()
            }
            23 -> {
                // The parent's child back stack is popped before the copy screen opens. With no
                // parent fragment, nothing is popped.
                fragment.findParentFragment()?.childFragmentManager?.popBackStack()
                // The new InputEventFragment gets CopyEvent as the screen name plus the loaded
                // event's id, start and end, each of which is null when no event is loaded.
                val data = u0_2.f("EXTRA_KEY_GO_TO_SCREEN_EVENT_NAME", "CopyEvent").apply {
                    putSerializable("EXTRA_KEY_EVENT_ID", fragment.originalEvent?.id)
                    putSerializable(
                        "EXTRA_KEY_START_TIME_MILLIS_EDIT_EVENT",
                        fragment.originalEvent?.startTime
                    )
                    putSerializable(
                        "EXTRA_KEY_END_TIME_MILLIS_EDIT_EVENT",
                        fragment.originalEvent?.endTime
                    )
                }
                fragment.navigateTo(
                    InputEventFragment().apply {
                        arguments = data
                    },
                    null,
                    10
                )
            }
            24 -> {
                val rRule = fragment.originalEvent?.rRuleRepeat

                // Repeating events go to d_2.A0 with the delete strings and case 20 as its
                // handler. Other events go to d_2.w0 with DialogCallback(0) and FragmentCallback
                // code 2.
                val eventDeleteRepeat = !rRule.isNullOrEmpty()
                if (eventDeleteRepeat) {
                    fragment.confirmDialog = fragment.context?.let { ctx ->
                        d_2.A0(
                            ctx as ContextWrapper,
                            fragment.getString(R.string.delete_this_event_only),
                            fragment.getString(R.string.delete_all_future_events),
                            fragment.getString(R.string.delete),
                            InputEventAction(fragment, 20),
                        )
                    }
                } else {
                    fragment.context?.let { ctx ->
                        d_2.w0(
                            ctx,
                            fragment.getString(R.string.delete_event),
                            fragment.getString(R.string.delete),
                            fragment.getString(R.string.cancel),
                            DialogCallback(0),
                            FragmentCallback(fragment, 2),
                        )
                    }
                }
            }
            25 -> {
                // param may be null here.
                val color = param as EventColor?
                fragment.binding.colorIcon.setColorFilter(Color.parseColor(color?.color))
            }
            26 -> {
                val t = param as TitleHistory
                fragment.binding.edtTitle.setText(t.title)
                fragment.binding.edtTitle.setSelection(t.title.length) // Move cursor to end

                // Reruns the search with the chosen title and the true flag.
                fragment.eventViewModel.searchTitleHistory(t.title, true)
                // Update color if not changed
                val latestColor = fragment.eventViewModel.recentColors.value.firstOrNull()

                // When the chosen entry's color equals the id of the most recent color, the recent
                // list is loaded back into the adapter with index 0 selected. Otherwise t.color is
                // used as a position in pref.getEventColors(), and an out-of-range position leaves
                // the color unchanged.
                if (latestColor != null && t.color == latestColor.id) {
                    // The recent used color the same as title history's last used, then don't replace
                    fragment.binding.colorIcon.setColorFilter(Color.parseColor(latestColor.color))
                    fragment.eventColorAdapter.colors =
                        fragment.eventViewModel.recentColors.value
                    fragment.eventColorAdapter.selectedIndex = 0
                    fragment.eventColorAdapter.notifyDataSetChanged()
                } else {
                    val eventColors = fragment.pref.getEventColors()
                    val colorChanged = eventColors.getOrNull(t.color)
                    colorChanged?.let {
                        fragment.binding.colorIcon.setColorFilter(Color.parseColor(it.color))
                        val viewModel = fragment.eventViewModel
                        val colorId = it.id
                        // The color update is launched in viewModelScope and not awaited.
                        viewModel.viewModelScope.launch {
                            viewModel.updateColorTitle(colorId)
                        }
                    }
                }
            }
            else -> {
                // Moves the title below the last pinned title
                val t = param as TitleHistory
                val viewModel = fragment.eventViewModel
                val textSearch = fragment.binding.edtTitle.text.toString()
                val preferences = viewModel.preferences
                val list = preferences.getTitleHistories()
                // Removes the last entry with this title, then inserts t right after the last
                // pinned entry. For example, [A pinned, B pinned, C, D] with t = D becomes [A, B,
                // C]; the last pin is at 1, so D goes to 2, giving [A, B, D, C]. With no pinned
                // entry, indexOfLast gives -1 and t goes to the front.
                list.removeAt(list.indexOfLast { it.title == t.title })
                list.add(list.indexOfLast { it.pin } + 1, t)
                preferences.setTitleHistories(list)
                // Reruns the search with the typed text so the suggestions show the new order.
                viewModel.searchTitleHistory(textSearch, false)
            }
        }
    }
}
