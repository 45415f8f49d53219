package app.calendar.detail

import app.calendar.eventsheet.EventDetailBottomSheet

/**
 * Runs once MainActivity has deleted the event the detail sheet shows (kind 2, from the sheet's
 * delete action): the sheet, whose event is gone, closes.
 */
class EventDetailCallback(private val sheet: EventDetailBottomSheet, private val kind: Int) : () -> Unit {
    override fun invoke() {
        sheet.closeSheet()
    }
}
