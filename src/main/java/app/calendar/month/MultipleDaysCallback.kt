/*
 * Reacts to a pager page change in one of two hosts, chosen by kind. Kind 0 treats the host as a
 * MultipleDaysFragment and starts a SuspendTask for the new position in its event view model's
 * scope. Any other kind treats the host as a HorizontalCalendarFragment and has its calendar view
 * model load the new page.
 */
@file:Suppress("UNCHECKED_CAST")

package app.calendar.month

import androidx.lifecycle.viewModelScope

import app.calendar.base.ThemedBaseFragment
import app.calendar.pager.PageChangeCallback
import app.calendar.ui.HorizontalCalendarFragment
import app.calendar.ui.MonthEventsFragment
import app.tasks.SuspendTask

import com.fenbevik.my.calendar.views.input.multiple.MultipleDaysFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MultipleDaysCallback(
    val host: ThemedBaseFragment,
    val kind: Int
) : PageChangeCallback {
    override fun onPageChanged(position: Int) {
        when (kind) {
            0 -> {
                // The cast assumes kind matches the host's type; a mismatched pair fails with
                // ClassCastException.
                val fragment = host as MultipleDaysFragment
                val vm = fragment.eventViewModel
                val contextSub = fragment.requireContext()
                // The task runs in viewModelScope, so it is cancelled when the view model is
                // cleared, not when the fragment's view is destroyed.
                vm.viewModelScope.launch(
                    block = SuspendTask(position, contextSub, vm, null, 2) as suspend CoroutineScope.() -> Unit
                )
            }
            else -> {
                val fragment = host as HorizontalCalendarFragment
                // Every MonthEventsFragment in the parent manager closes its day sheet, unanimated,
                // before the new page loads; other fragments are skipped.
                for (child in fragment.parentFragmentManager.fragments) {
                    if (child is MonthEventsFragment) {
                        child.setBottomSheetHidden(true, false)
                    }
                }

                val vm = fragment.calendarViewModel
                val calendarCtx = fragment.requireContext()
                vm.loadPage(position, null, calendarCtx)
            }
        }
    }
}
