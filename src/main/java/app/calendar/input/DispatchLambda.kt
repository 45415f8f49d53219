/*
 * Implements a single function object that dispatches on an integer kind to one of many unrelated
 * callbacks, using the two values captured at construction as that callback's context and the
 * invoke argument as its input. Each branch casts the captured values to the types it expects, so
 * a kind must be built with matching objects or the cast throws ClassCastException. Branches cover
 * list item clicks, event save and delete steps, settings toggles, ad renderer events, Room
 * statement bodies and notification text. Most branches return Unit, while a few return a computed
 * value. PxSize unpacks packed offsets for the layout branch.
 */
package app.calendar.input

import ads_mobile_sdk.i4_2
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.room.util.getLastInsertedRowId
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import dates.DateSelectionUtils
import app.calendar.ui.showTimePicker
import app.ui.CalendarItemAdapter
import app.ui.SelectableListAdapter
import androidx.appcompat.app.AppCompatActivity as TimePickerActivity
import app.binding.FragmentPasscodeBinding
import app.dialog.ColorSettingHolder as ColorDialogViewHolder
import calendar.color.ColorItemClickListener
import calendar.color.ColorViewHolder
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper as ComponentContextWrapper
import app.calendar.color.DayColorState as ColorState
import app.calendar.color.DayColorEntity
import app.calendar.eventsheet.EventDetailBottomSheet
import app.calendar.detail.EventDetailCallback
import app.eventstore.EventDataStore
import kotlinx.coroutines.android.HandlerDispatcher as HandlerHolder
import app.ui.internal.ComposeNodeCalls
import calendarutil.CalendarHelper
import torrilin.RegionItem
import torrilin.TorriLinAdapter
import androidx.compose.ui.layout.LayoutCoordinates as LayoutPosition
import app.analytics.NotificationType
import repeat.ui.DayOfMonthAdapter
import app.calendar.monthday.DayOfMonthViewHolder
import settings.ContactAction as ContactPermissionAction
import app.reminder.ReminderOption
import app.reminder.ReminderSettingFragment
import kotlin.jvm.functions.Function1 as SearchCallback
import app.search.SearchViewHolder
import androidx.compose.runtime.MutableState as MutableValue
import java.lang.Runnable as DelayedRunnable
import app.util.Helpers.Companion.setHeight
import app.cache.sync.AppUtils
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Ej
import com.inmobi.media.Hd
import com.inmobi.media.Jg
import com.inmobi.media.sm_2
import com.inmobi.media.ub_2
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.arch.model.EventColor
import com.fenbevik.my.calendar.arch.model.RepeatEvent
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.receiver.NotificationReceiver
import com.fenbevik.my.calendar.views.input.InputEventFragment
import com.fenbevik.my.calendar.views.main.MainActivity
import com.fenbevik.my.calendar.views.month.CalendarFragment
import com.fenbevik.my.calendar.views.setting.general.GeneralSettingFragment
import com.fenbevik.my.calendar.views.setting.general.passcode.PasscodeFragment
import com.fenbevik.my.calendar.views.widgets.ItemSetting
import com.moloco.sdk.internal.publisher.e1_2
import com.moloco.sdk.publisher.createAdInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

// Shared lambda body; `kind` selects which captured pair of values is used.
class DispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    /**
     * Any kind not matched below, including negative values and values above 28, falls into the
     * final else branch, which formats notification text. Kinds 11 to 15, 25 and else return
     * computed values. Every other branch returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        val o = p1
        when (kind) {
            0 -> {
                val this_ = first as EventColorAdapter
                val holder = second as EventColorViewHolder
                // The old index is read before it is overwritten, so both the previously selected
                // row and the new one get rebound. For example, moving from 2 to 5 refreshes rows
                // 2 and 5 with a false payload.
                val currentSelected = this_.selectedIndex
                val pos = holder.adapterPosition
                // getOrNull gives null for a position outside the color list, so the callback may
                // receive null instead of throwing.
                val selectedColor = this_.colors.getOrNull(pos)
                this_.onColorClick?.invoke(selectedColor)
                this_.selectedIndex = pos
                this_.notifyItemChanged(currentSelected, false)
                this_.notifyItemChanged(this_.selectedIndex, false)
                return Unit
            }
            1 -> {
                val screen = first as InputEventFragment
                val event = second as EventEntity
                // The Boolean argument says whether the change applies to the recurring series. It
                // is passed through to the pair update.
                val shouldUpdateRecurringBool = o as Boolean

                screen.saveTitleHistory()
                // The pair update runs only when an original event exists, meaning an existing
                // event is being edited. For a new event it is skipped.
                screen.originalEvent?.let { original ->
                    screen.deleteEventViewModel.updateEventPair(shouldUpdateRecurringBool, original, event)
                }

                val eventViewModel = screen.eventViewModel
                val colorAdapter = screen.eventColorAdapter
                // Promotes the color currently selected in the adapter, which may be null if the
                // index is out of range.
                eventViewModel.moveColorToFront(
                    colorAdapter.colors.getOrNull(colorAdapter.selectedIndex)
                )
                screen.eventViewModel.applyEventToDays(event)
                // Navigation goes to the event's start date after the event has been applied to
                // the days, and the keyboard is hidden last.
                screen.navigateToCalendarDate(screen.startCalendar.timeInMillis)
                screen.dismissKeyboard()
                return Unit
            }

            2 -> {
                val event = first as EventEntity
                val rule = second as RepeatEvent
                val occurrences = o as List<EventEntity>
                // All-day times are shifted by their offset before the lookup, because indexOf
                // relies on equals and the occurrence list is matched against the adjusted times.
                // The event is mutated in place.
                if (event.isAllDay) {
                    event.startTime = event.startTime + DateSelectionUtils.getAllDayOffset(event.startTime)
                    event.endTime = event.endTime + DateSelectionUtils.getAllDayOffset(event.endTime)
                }
                val index = occurrences.indexOf(event)
                // The end count becomes the zero-based position of this event among the
                // occurrences. If the event is third in the list, times is set to 2. When no match
                // is found, the rule is left unchanged.
                if (index != -1) {
                    rule.ends.times = index
                }
                return Unit
            }
            3 -> {
                val this_ = first as HandlerHolder
                val tag = second as DelayedRunnable
                // This removes only pending posts of this runnable from the handler.
                // kotlinx-coroutines-android's HandlerContext cancelling a delayed resume: its private handler.
                (ComposeNodeCalls.getField(this_, "handler") as android.os.Handler).removeCallbacks(tag)
                return Unit
            }
            4 -> {
                val this_ = first as ColorDialogViewHolder
                val adapter = second as SelectableListAdapter
                // getOrNull with the holder position yields null for a stale or out-of-range
                // position, and in that case no listener call happens.
                val color = (adapter.items as ArrayList<*>).getOrNull(this_.adapterPosition) as EventColor?
                if (color != null) {
                    // The adapter's sizes field holds the color click listener, which is cast to a
                    // function taking the clicked EventColor.
                    val listener = adapter.sizes as ((EventColor) -> Any?)?
                    listener?.invoke(color)
                }
                return Unit
            }
            5 -> {
                val holder = first as ColorViewHolder
                val adapter = second as CalendarItemAdapter
                // -1 is RecyclerView's NO_POSITION, returned when the holder is no longer bound,
                // so clicks during removal are ignored.
                if (holder.absoluteAdapterPosition != -1) {
                    (adapter.icons as ColorItemClickListener?)?.invoke(holder.absoluteAdapterPosition)
                }
                return Unit
            }
            6 -> {
                val listener = first as com.moloco.sdk.internal.publisher.h_2
                val ad = second as com.moloco.sdk.internal.publisher.g_2
                // The Boolean argument is cast but not otherwise used. Completion is reported with
                // ad info built from the ad's field b.
                o as Boolean
                listener.onRewardedVideoCompleted(createAdInfo(ad.b))
                return Unit
            }
            7 -> {
                val this_ = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r_2
                val callback = second as e1_2
                o as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d_2
                // Three of the states set the flag h to true, five are routed to different
                // callback methods, two are ignored, and any other value throws.
                when (o) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.e -> {
                        this_.h.value = true
                    }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.a -> {
                        this_.h.value = true
                    }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.c -> {
                        this_.h.value = true
                    }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.g -> {
                        callback.a(true)
                    }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.h -> {
                        callback.b()
                    }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.b -> {
                        callback.a(false)
                    }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2.a -> {
                        callback.c()
                    }
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2 -> {
                        callback.c(o.a)
                    }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.f,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.d -> {
                    }
                    else -> throw i4_2(0, 0)
                }
                return Unit
            }
            8 -> {
                val fallback = first as () -> Any?
                val cb = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.j_2?
                val url = o as String
                // The fallback always runs before the optional callback receives the URL.
                fallback.invoke()
                cb?.a(url)
                return Unit
            }
            9 -> {
                val onClickListener = first as (Any?) -> Any?
                val selectedButton = second as MutableValue<Any?>
                o as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                // The selection is stored in the observable state before the listener runs, so
                // readers of the state already see the new button.
                selectedButton.value = o
                onClickListener.invoke(o)
                return Unit
            }
            10 -> {
                val previous = first as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                val cb = second as (Any?) -> Any?
                val coordinates = o as LayoutPosition
                val buttonType = previous.a
                // The position comes from the packed offset in root returned by
                // AppUtils.getScrollOffset. Each half is truncated to an integer pixel count and
                // then divided by the display density to give density-independent units.
                val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(
                    PxSize.width(AppUtils.getScrollOffset(coordinates)).toInt() / Resources.getSystem().displayMetrics.density,
                    PxSize.height(AppUtils.getScrollOffset(coordinates)).toInt() / Resources.getSystem().displayMetrics.density,
                )
                // The size is packed as width in the high 32 bits and height in the low 32 bits,
                // then split back and converted to dp. For example, 300 by 150 pixels at density
                // 2.0 gives width 150 and height 75.
                val packed = coordinates.size.let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xFFFFFFFFL) }
                val height = (packed and 0xFFFFFFFFL).toInt() / Resources.getSystem().displayMetrics.density
                val width = (packed shr 32).toInt() / Resources.getSystem().displayMetrics.density
                val size = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h_2(width, height)
                val candidate = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2(buttonType, position, size)

                // The callback fires only for a laid-out element with positive width and height
                // whose candidate differs by equals from the previous value, which avoids repeated
                // reports when the layout has not changed.
                if (height > 0f && width > 0f && candidate != previous) {
                    cb.invoke(candidate)
                }
                return Unit
            }

            11 -> {
                val f = first as (Context, Any?) -> Any?
                val p0 = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.n_2
                val context = o as Context
                // The factory's result is cast to View, so a factory returning anything else
                // throws here.
                return f.invoke(context, p0) as View
            }
            // Kinds 12 to 15 forward their values to static helpers and return whatever those
            // helpers return.
            12 -> return Hd.a(first as Hd, second as InMobiAdRequestStatus, o as InMobiNative)
            13 -> return Hd.a(first as Hd, second as AdMetaInfo, o as InMobiNative)
            14 -> return Hd.a(first as Hd, second as sm_2, o as InMobiNative)
            15 -> return ub_2.a(first as ub_2, second as Jg, o as Ej)
            16 -> {
                val holder = first as DayOfMonthViewHolder
                val self = second as DayOfMonthAdapter
                val pos = holder.adapterPosition
                // Positions are zero-based and days of the month start at 1, so position 0 toggles
                // day 1.
                val day = pos + 1
                // Clicking the same day again removes it, so each click toggles membership in the
                // set.
                if (self.selectedDays.contains(day)) {
                    self.selectedDays.remove(day)
                } else {
                    self.selectedDays.add(day)
                }
                self.notifyItemChanged(pos)
                // The listener receives the number of selected days after the toggle, not the day
                // itself.
                self.clickListener?.invoke(self.selectedDays.size)
                return Unit
            }
            17 -> {
                val this_ = first as EventDetailBottomSheet
                val ev = second as EventEntity
                this_.popupWindow?.dismiss()
                // A clone is adjusted so the event shown in the sheet keeps its times. All-day
                // offsets are subtracted here, the opposite direction from kind 2.
                val del = ev.clone()
                if (del.isAllDay) {
                    del.startTime = del.startTime - DateSelectionUtils.getAllDayOffset(del.startTime)
                    del.endTime = del.endTime - DateSelectionUtils.getAllDayOffset(del.endTime)
                }
                (this_.activity as? MainActivity)?.deleteEvent(del, EventDetailCallback(this_, 2))
                return Unit
            }
            18 -> {
                val date = first as EventEntity
                val this_ = second as CalendarFragment
                val value = o as Boolean
                // Forwards the toggle value together with the captured event to the view model.
                this_.updateAllDayViewModel.updateAllDay(value, date)
                return Unit
            }
            19 -> {
                val this_ = first as CalendarItemAdapter
                val holder = second as SearchViewHolder

                // The host field holds the click callback, and the icons field holds the list
                // items indexed by adapter position.
                val callback = this_.host as SearchCallback<Any?, Any?>?
                if (callback != null && holder.adapterPosition != -1) {
                    val clicked = (this_.icons as ArrayList<*>)[holder.adapterPosition]
                    callback.invoke(clicked)
                }
                return Unit
            }
            20 -> {
                val optional = first as ((Any?) -> Any?)?
                val required = second as (Any?) -> Any?
                optional?.invoke(o)
                required.invoke(o)
                return Unit
            }
            21 -> {
                val this_ = first as GeneralSettingFragment
                val context = second as ComponentContextWrapper
                val hasSyncedContacts = o as Boolean

                // The Boolean result of the contact sync selects which message the short toast
                // shows.
                val message = if (hasSyncedContacts) {
                    this_.getString(R.string.messageAddContactBirthdaySuccess)
                } else {
                    this_.getString(R.string.messageNoNewBirthdaysFound)
                }

                Toast.makeText(
                    context,
                    message,
                    Toast.LENGTH_SHORT
                ).show()
                return Unit
            }
            22 -> {
                val this_ = first as GeneralSettingFragment
                val this_itemSetting = second as ItemSetting
                val it = o as Boolean
                if (it) {
                    // The action is recorded before the permission request, so the permission
                    // result handling can tell that it came from this toggle.
                    this_.contactPermissionAction = ContactPermissionAction.ClickToggle
                    this_.requestContactsPermission()
                } else {
                    // Turning sync off happens only when the setting view still has a context.
                    this_itemSetting.context?.let { context ->
                        val viewModel = this_.getSettingsViewModel()
                        // Disabling sync runs on the IO dispatcher in the view model's scope, so
                        // it is cancelled when the view model is cleared.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.disableSyncContacts(context)
                        }
                        // The birthday color item is updated right away, without waiting for the
                        // background disable to finish.
                        this_.updateSettingItem(
                            this_.binding.itemBirthdayColor,
                            2,
                            false,
                            null
                        )
                    }
                }
                return Unit
            }
            23 -> {
                val this_ = first as ColorState
                val it = second as DayColorEntity
                val it_1 = o as SQLiteConnection
                val tmp1_upsert_adapter = this_.colorCache
                // INSERT OR REPLACE makes this an upsert, where a row that conflicts on its key is
                // replaced. The use block closes the statement even if binding or stepping throws.
                it_1.prepare("INSERT OR REPLACE INTO `day_color_data` (`date`,`idColor`) VALUES (?,?)").use { stmt ->
                    tmp1_upsert_adapter.bind(stmt, it)
                    stmt.step()
                }
                return Unit
            }
            24 -> {
                val this_ = first as EventDataStore
                val events = second as ArrayList<EventEntity?>
                val __connection = o as SQLiteConnection
                val __deleteAdapterOfEventEntity = this_.deleter
                // A single prepared statement is reused for every event. It is reset after each
                // step so the next binding starts clean, and null entries are skipped.
                __connection.prepare("DELETE FROM `events_data` WHERE `id` = ?").use { _stmt_1 ->
                    for (item in events) {
                        if (item != null) {
                            __deleteAdapterOfEventEntity.bind(_stmt_1, item)
                            _stmt_1.step()
                            _stmt_1.reset()
                            // The changed-row count is read after each delete but its result is
                            // discarded.
                            getTotalChangedRows(__connection)
                        }
                    }
                }
                return Unit
            }
            25 -> {
                val this_ = first as EventDataStore
                val events = second as List<EventEntity?>?
                val __connection = o as SQLiteConnection
                val insertAdapter = this_.inserter
                // A null list yields an empty list of row ids without touching the connection.
                if (events == null) {
                    return emptyList<Long>()
                }
                return buildList {
                    // INSERT OR ABORT makes a key conflict throw and abort the statement. The
                    // returned list lines up with the input, so [e1, null, e2] gives [id1, -1,
                    // id2].
                    __connection.prepare("INSERT OR ABORT INTO `events_data` (`id`,`title`,`color`,`isAllDay`,`startTime`,`endTime`,`rRuleRepeat`,`alert`,`place`,`url`,`note`,`xDate`,`isTorriLin`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)").use { _stmt ->
                        for (item in events) {
                            if (item != null) {
                                insertAdapter.bind(_stmt, item)
                                _stmt.step()
                                _stmt.reset()
                                add(getLastInsertedRowId(__connection))
                            } else {
                                // Null entities are reported with a row id of -1.
                                add(-1L)
                            }
                        }
                    }
                }
            }

            26 -> {
                val this_ = first as FragmentPasscodeBinding
                val this_PasscodeFragment = second as PasscodeFragment
                val it = o as androidx.core.graphics.Insets

                with(this_) {
                    // Only the left and right padding come from the insets, and the existing top
                    // and bottom padding are kept.
                    root.setPadding(it.left, root.paddingTop, it.right, root.paddingBottom)
                    // The status bar spacer takes the top inset height only while the passcode
                    // screen is in its "Login" state.
                    if (this_PasscodeFragment.passcodeState == "Login") {
                        setHeight(it.top, statusBarView)
                    }
                }
                return Unit
            }
            27 -> {
                val this_ = first as TorriLinAdapter
                val item = second as RegionItem
                // Forwards the holiday of the captured region item to the adapter's listener, if
                // one is set.
                this_.listener?.invoke(item.holiday)
                return Unit
            }

            28 -> {
                val this_ = first as ReminderSettingFragment
                val type = second as NotificationType
                val option = o as ReminderOption

                // The custom option is recognised by comparing its label with the localized
                // string, so the label must match that resource exactly.
                if (option.label == this_.getString(R.string.customTimeOnOptions)) {
                    val currentOnTime = this_.viewModel.resolveOption(type)
                    // When no time is stored, SAME_DAY reminders default to 8:00 and the other
                    // types default to 20:00, with the minute defaulting to 0.
                    val defaultHour = if (type == NotificationType.SAME_DAY) 8 else 20

                    val hour = currentOnTime.hour ?: defaultHour
                    val minute = currentOnTime.minute ?: 0

                    val is24h = this_.settings.is24HourFormat()
                    // The picker's last input mode is read from preferences and defaults to 1 when
                    // it has never been saved.
                    val inputMode = this_.settings.prefs.getInt("KEY_INPUT_MODE_TIME_PICKER", 1)


                    (this_.activity as? TimePickerActivity)?.also { activity ->
                        activity.showTimePicker(
                            hour = hour,
                            minute = minute,
                            is24HourFormat = is24h,
                            inputMode = inputMode,
                            onTimeSet = { h, m -> this_.viewModel.certainTimeOnClick(h, m, type) },
                            // The picker reports every close with its mode, kept so the next picker opens the
                            // same way; a cancelled one shows the stored choice again.
                            onInputModeChanged = { mode ->
                                this_.settings.prefs.edit().putInt("KEY_INPUT_MODE_TIME_PICKER", mode).apply()
                                this_.viewModel.certainTimeOnCancel()
                            }
                        )
                    }
                } else {
                    // Any option other than the custom one is saved directly without showing a
                    // picker.
                    this_.viewModel.saveOption(type, option)
                }
                return Unit
            }

            else -> {
                val this_ = first as NotificationReceiver
                val context = second as Context
                val body = o as EventEntity
                // All-day events show only the title. Timed events show the formatted start time
                // in 12- or 24-hour form from settings, then a space, then the title.
                return (if (body.isAllDay) "" else {
                    val time = body.startTime
                    val is24h = this_.sharePreferenceStore.is24HourFormat()
                    CalendarHelper.formatTime(
                        Calendar.getInstance().apply { timeInMillis = time }, context, is24h
                    ) + " "
                }) + body.title
            }
        }
    }
}

/** The x and y of a packed Compose Offset (as AppUtils.getScrollOffset returns the position in root). */
private object PxSize {
    /**
     * Reinterprets the high 32 bits of the packed value as a Float bit pattern to get x.
     */
    fun width(packed: Long) = Float.fromBits((packed shr 32).toInt())

    /**
     * Reinterprets the low 32 bits as a Float bit pattern to get y.
     */
    fun height(packed: Long) = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
