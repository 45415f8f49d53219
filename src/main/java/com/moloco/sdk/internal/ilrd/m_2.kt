package com.moloco.sdk.internal.ilrd

import app.calendar.input.EventUpdater as EventController
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.main.MainActivity

/**
 * R8-merged lambda class. Kind 5 is app code (not a Moloco class): MainActivity's confirm of a
 * single-event delete; the calendar's event controller deletes it, then the third value (a
 * function) runs. Kind 0 is the Moloco SDK's (not served) lazy ILRD event store of app.util2.
 * ResourceHolder (proto message, context, owner): stands in as no store (null).
 */
class m_2(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 0) return null
        val activity = first as MainActivity
        activity.getCalendarFragment()?.let { (it.eventController.value as EventController).handleEvent(second as EventEntity) }
        return (third as () -> Any?)()
    }
}
