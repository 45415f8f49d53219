/*
 * When it receives a broadcast, this receiver pulls a reminder scheduler and an event repository
 * from the app entry point on first use. It then re-runs scheduling for all events the repository
 * returns and for the today and tomorrow summaries. That work happens in a coroutine on the IO
 * dispatcher.
 */
package com.fenbevik.my.calendar.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.cache.sync.TaggedHolder
import calendar.TimeZoneEntryPoint
import app.client.ReminderScheduler
import app.di.AppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.calendar.util.DateUtils

class ChangeTimeZoneReceiver : BroadcastReceiver() {
    lateinit var handlerNotification: ReminderScheduler
    lateinit var eventRepo: TaggedHolder

    val lock = Any()
    @Volatile var initialized = false

    fun inject(context: Context?, intent: Intent?) {
        // The volatile flag gives a lock-free fast path after the first injection, and the recheck
        // under the lock keeps the setup to a single run.
        if (initialized) return
        synchronized(lock) {
            if (initialized) return
            // ClassCastException is thrown here if the entry point is not both a
            // TimeZoneEntryPoint and an AppComponent.
            val component = DateUtils.getEntryPoint(context) as TimeZoneEntryPoint as AppComponent
            handlerNotification = component.createWorkScheduler()
            eventRepo = component.createEventRepository()
            initialized = true
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        inject(context, intent)
        // The lateinit fields are read inside the coroutine, so inject has to finish first, as it
        // does on the line above.
        GlobalScope.launch(Dispatchers.IO) {
            handlerNotification.rescheduleAll(eventRepo.getAllEvents())
            handlerNotification.rescheduleTodaySummary()
            handlerNotification.rescheduleTomorrowSummary()
        }
    }
}
