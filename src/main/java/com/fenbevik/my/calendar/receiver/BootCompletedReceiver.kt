/*
 * On each broadcast it receives, this receiver resolves a reminder scheduler and an event
 * repository once, then reschedules reminders. The rescheduling runs on an IO coroutine and covers
 * the repository's events plus the today and tomorrow summaries. The dependencies must be set
 * through inject before the coroutine touches them.
 */
package com.fenbevik.my.calendar.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.cache.sync.TaggedHolder
import calendar.BootEntryPoint
import app.client.ReminderScheduler
import app.di.AppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.calendar.util.DateUtils

class BootCompletedReceiver : BroadcastReceiver() {
    lateinit var handlerNotification: ReminderScheduler
    lateinit var eventRepo: TaggedHolder

    val lock = Any()
    @Volatile var initialized = false

    fun inject(context: Context?, intent: Intent?) {
        // Double-checked locking: the volatile flag lets later calls skip the lock, and the second
        // check inside stops two threads from both building the dependencies.
        if (initialized) return
        synchronized(lock) {
            if (initialized) return
            // The entry point must implement both BootEntryPoint and AppComponent, or this cast
            // throws ClassCastException.
            val component = DateUtils.getEntryPoint(context) as BootEntryPoint as AppComponent
            handlerNotification = component.createWorkScheduler()
            eventRepo = component.createEventRepository()
            initialized = true
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        inject(context, intent)
        // The repository read and scheduling run on the IO dispatcher, not the main thread that
        // calls onReceive; the three calls run in this order inside one coroutine.
        GlobalScope.launch(Dispatchers.IO) {
            handlerNotification.rescheduleAll(eventRepo.getAllEvents())
            handlerNotification.rescheduleTodaySummary()
            handlerNotification.rescheduleTomorrowSummary()
        }
    }
}
