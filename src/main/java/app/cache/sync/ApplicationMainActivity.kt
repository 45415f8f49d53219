package app.cache.sync

import com.fenbevik.my.calendar.MyCalendarApplication
import com.fenbevik.my.calendar.views.main.MainActivity

/** The running MainActivity that AppUtils.appComponent hands out (it records itself in the application). */
val MyCalendarApplication.mainActivity: MainActivity?
    get() = runningMainActivity as? MainActivity
