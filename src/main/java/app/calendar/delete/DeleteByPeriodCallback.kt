/*
 * Runs a delete-by-period step against the owner screen by kind. Kind 0 passes the screen to
 * FragmentCommands.execute; any other kind turns the selected range into milliseconds and launches
 * the deletion through the view model.
 */
package app.calendar.delete

import androidx.lifecycle.y0_2
import com.fenbevik.my.calendar.views.setting.general.deleteevent.DeleteEventByPeriod
import com.moloco.sdk.internal.services.analytics.a_2
import dates.normalize
import fragments.FragmentCommands
import java.util.Calendar
import schedulers.IoScheduler
import tasks.TaskBuilders

class DeleteByPeriodCallback(
    val owner: DeleteEventByPeriod,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any = with(owner) {
        when (kind) {
            0 -> {
                FragmentCommands.execute(this)
            }

            else -> {
                // The end bound is one day after the normalized end date. It is taken on a fresh
                // Calendar so the owner's endDate keeps its value, and equal start and end dates
                // give a one-day span.
                val endDate = Calendar.getInstance()
                this.endDate.normalize()
                endDate.timeInMillis = this.endDate.timeInMillis
                endDate.add(Calendar.DATE, 1)
                val model = viewModel
                startDate.normalize()
                val startMillis = startDate.timeInMillis
                val endMillis = endDate.timeInMillis
                // Runs the deletion of the period's events on the IO scheduler within the view model's scope
                TaskBuilders.launch(
                    y0_2.i(model),
                    IoScheduler.instance,
                    null,
                    a_2(model, startMillis, endMillis, null, 1),
                    2
                )
            }
        }
        Unit
    }
}
