package com.moloco.sdk.internal.ilrd

import app.calendar.input.EventUpdater as EventController
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.main.MainActivity

/**
 * App code under an R8-merged name (not a Moloco class): kind 5 is MainActivity's confirm of a
 * single-event delete; the calendar's event controller deletes it, then [onComplete] runs.
 */
class m_2(
    private val kind: Int,
    private val activity: MainActivity,
    private val event: EventEntity,
    private val onComplete: () -> Any?
) : () -> Any? {
    override fun invoke(): Any? {
        activity.getCalendarFragment()?.let { (it.eventController.value as EventController).handleEvent(event) }
        return onComplete()
    }
}
