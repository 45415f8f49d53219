package app.calendar.eventsheet

import com.fenbevik.my.calendar.views.main.MainActivity

/** The detail sheet's dialog answers: kind 1, the remove-ads confirm, opens the paywall and closes the sheet. */
class EventSheetActions(val fragment: EventDetailBottomSheet, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        (fragment.activity as? MainActivity)?.let { MainActivity.openPaywall(it, "event_detail") }
        fragment.closeSheet()
        return Unit
    }
}
