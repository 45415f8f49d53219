/*
 * On any broadcast with a context, refreshes the month, two-week and schedule widgets on an IO
 * coroutine, so onReceive returns at once.
 */
package com.fenbevik.my.calendar.views.calendarwidget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import schedule.ScheduleWidgetUpdater
import twoweeks.TwoWeeksWidgetUpdater

import app.calendar.util.b0_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateWidgetReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context skips all work.
        if (context != null) {
            CoroutineScope(
                Dispatchers.IO
            ).launch {
            b0_2.p(context)
            TwoWeeksWidgetUpdater.update(context)
            ScheduleWidgetUpdater.update(context)
        }
        }
    }
}
