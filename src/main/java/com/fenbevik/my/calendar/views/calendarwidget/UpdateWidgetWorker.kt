/*
 * A WorkManager job that runs the same three widget refreshes as UpdateWidgetReceiver, but
 * synchronously on the worker's thread.
 */
package com.fenbevik.my.calendar.views.calendarwidget

import android.content.Context

import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters

import schedule.ScheduleWidgetUpdater
import twoweeks.TwoWeeksWidgetUpdater

import app.calendar.util.b0_2

class UpdateWidgetWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    override fun doWork(): Result = try {
        // Month widget
        b0_2.p(appContext)
        TwoWeeksWidgetUpdater.update(appContext)
        ScheduleWidgetUpdater.update(appContext)
        Result.success()
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure()
    }
}
