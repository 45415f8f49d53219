package app.calendar.eventsheet

import app.cache.sync.AppUtils
import com.fenbevik.my.calendar.views.main.MainActivity

/** Buttons of MainActivity's dialogs; [kind] 0 is "feedback" of the review prompt: a support e-mail. */
class MainActivityActions(private val activity: MainActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> AppUtils.sendSupportEmail(activity, false)
        else -> throw UnsupportedOperationException("MainActivityActions kind $kind")
    }
}
