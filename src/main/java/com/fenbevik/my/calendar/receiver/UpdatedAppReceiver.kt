/*
 * On each broadcast it receives, this receiver injects a scheduler, an event repository and a
 * settings store once. It then hands all three to DateSelectionUtils.rescheduleAll to rebuild the
 * reminder schedule.
 */
package com.fenbevik.my.calendar.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.cache.sync.TaggedHolder

import calendar.UpdatedAppEntryPoint

import app.client.ReminderScheduler

import dates.DateSelectionUtils

import app.di.AppComponent

import calendar.settings.SettingsStore

import app.calendar.util.DateUtils

class UpdatedAppReceiver : BroadcastReceiver() {
    lateinit var handlerNotification: ReminderScheduler
    lateinit var eventRepo: TaggedHolder
    lateinit var sharePreferenceStore: SettingsStore

    val lock = Any()
    @Volatile var initialized = false

    fun inject(context: Context?, intent: Intent?) {
        // Double-checked locking on a volatile flag: only the first call builds the dependencies,
        // and later calls return without taking the lock.
        if (initialized) return
        synchronized(lock) {
            if (initialized) return
            // This cast throws if the entry point does not implement both UpdatedAppEntryPoint and
            // AppComponent.
            val component = DateUtils.getEntryPoint(context) as UpdatedAppEntryPoint as AppComponent
            handlerNotification = component.createWorkScheduler()
            eventRepo = component.createEventRepository()
            sharePreferenceStore = component.createPrefsStore()
            initialized = true
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        inject(context, intent)
        // Unlike the boot and time zone receivers, this call is made directly on the onReceive
        // thread, with no coroutine.
        DateSelectionUtils.rescheduleAll(sharePreferenceStore, handlerNotification, eventRepo)
    }
}
