/*
 * Runs as a job that broadcasts an action-less explicit intent to CalendarScheduleWidget on an IO
 * coroutine, so its onReceive takes the default branch and rebuilds every widget. Returning true
 * keeps the job alive until jobFinished reports it done without rescheduling.
 */
package com.fenbevik.my.calendar.views.calendarwidget

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class JobScheduleWidget : JobService() {

    @OptIn(DelicateCoroutinesApi::class)
    override fun onStartJob(params: JobParameters?): Boolean {
        GlobalScope.launch(Dispatchers.IO) {
            sendBroadcast(Intent(this@JobScheduleWidget, CalendarScheduleWidget::class.java))
            jobFinished(params, false)
        }
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        return true
    }

}
