/*
 * Handles the values that HorizontalCalendarFragment collects from its flows, and picks the
 * reaction by the callbackId the fragment gave when it registered each observer. Id 0 shows or
 * hides the wallpaper background. Ids 1 and 2 make every MonthEventsFragment in the parent
 * fragment manager reapply preferences, but only when the value is 0. Id 3 opens a screen through
 * the fragment's result launcher, whose result then schedules a calendar refresh. Any other id
 * treats the value as a redraw signal and hands the fragment's pendingTime, if one is set, to each
 * MonthEventsFragment as the selected date.
 */
package app.calendar.ui

import app.cache.sync.AppUtils

class CalendarCallback(
    private val fragment: HorizontalCalendarFragment,
    private val callbackId: Int
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (callbackId) {
            0 -> { fragment.updateBackground(input as Boolean) }
            1 -> { with(fragment) {
                if ((input as Int) == 0) {
                    parentFragmentManager.fragments
                        .filterIsInstance<MonthEventsFragment>()
                        .forEach { it.applyPreferences() }
                }
            }
            }
            2 -> { with(fragment) {
                if ((input as Int) == 0) {
                    parentFragmentManager.fragments
                        .filterIsInstance<MonthEventsFragment>()
                        .forEach { it.applyPreferences() }
                }
            }
            }
            3 -> {
                input as Int
                with(fragment) {
                    AppUtils.openScreen(requireContext(), launcher)
                }
            }
            else -> { // callbackId == 4
                input as Boolean
                with(fragment) {
                    // A value of -1 means no date is waiting. Otherwise the date is passed to each
                    // MonthEventsFragment whose adapter can place it in a month. A fragment is
                    // skipped when either the month index or that month's first-day timestamp
                    // cannot be found.
                    if (pendingTime != -1L) {
                        val pm = parentFragmentManager.fragments
                        for (fa in pm) {
                            if (fa !is MonthEventsFragment) continue
                            val startTime = pendingTime
                            val currentMonthKey = fa.monthAdapter?.indexOfDate(startTime)
                            val monthBout = currentMonthKey?.let {
                                fa.monthAdapter?.months?.getOrNull(it)?.days?.firstOrNull()?.timeInMillis
                            }
                            if (currentMonthKey != null && monthBout != null) {
                                fa.onDateSelected(monthBout, startTime, currentMonthKey)
                            }
                        }
                        // Cleared even if no fragment accepted the date, so the next redraw signal
                        // does not select it again.
                        pendingTime = -1L
                    }
                }
            }
        }
    }
}
