/*
 * Runs a three-argument callback chosen by kind over an untyped target. Kind 0 receives day, month
 * and year from the end-date picker and stores the resulting end date on a RepeatEndsFragment.
 * Kind 1 unlocks a Mutex and kind 2 releases a Semaphore. Any other kind passes p1 as a Throwable
 * to a MultiActionFunction.
 */
package repeat.ui

import com.fenbevik.my.calendar.views.input.repeat.RepeatEndsFragment
import calendarutil.CalendarHelper as CalendarUtils
import app.calendar.dispatch.MultiActionFunction
import java.util.Calendar
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore

class RepeatEndsCallback(
    private val target: Any,
    private val kind: Int
) : (Any?, Any?, Any?) -> Unit {

    /**
     * This constructor always produces a kind-1 callback around the given Mutex.
     */
    @OptIn(InternalCoroutinesApi::class)
    constructor(
        job: Mutex,
        builder: SelectInstance<*>
    ) : this(job, 1) {
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as RepeatEndsFragment
                val day = p1 as Int
                val month = p2 as Int
                val year = p3 as Int

                val cal: Calendar = Calendar.getInstance()
                CalendarUtils.clearTime(cal)

                // set(year, month, day) changes only the date fields, so the time of day left by
                // clearTime stays. Month is read as Calendar's zero-based month index.
                cal.set(year, month, day)

                // An end date earlier than startTime is clamped: if the picked day gives fewer
                // millis than startTime, startTime itself is stored.
                fragment.repeatEnds.date = Math.max(
                    cal.getTimeInMillis(), fragment.startTime
                )

                // populateOptions is called after the write so that it reads the updated date.
                fragment.populateOptions()
            }
            1 -> {
                // The served Mutex clears its owner inside unlock; its private field is not reachable.
                val cont = target as Mutex
                cont.unlock(null)
                return
            }
            2 -> {
                val pool = target as Semaphore
                pool.release()
            }
            else -> {
                val co = target as MultiActionFunction
                co.invoke(p1 as Throwable)
            }
        }
    }
}
