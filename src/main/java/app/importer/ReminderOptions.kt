package app.importer

import appmodel.AllDayNotification
import appmodel.TimeNotification

/** One reminder of a backup's "alert" array: a unit ("atEventTime", "minutes", "hours", "days", "weeks") and a count. */
data class ReminderAlert(val type: String, val value: Int?)

/**
 * A reminder choice as a backup names it ([alert]) and as the event stores it ([offset], the id of
 * appmodel.TimeNotification / AllDayNotification). [exactOnly] choices match only their exact
 * alert, never a computed offset (the all-day ones, which fire at 9:00).
 */
class ReminderChoice(val alert: ReminderAlert, val offset: Int, val exactOnly: Boolean)

/** The reminder choices of timed and all-day events, in the editor's order. */
object ReminderOptions {
    val timedOptions = listOf(
        ReminderChoice(ReminderAlert("atEventTime", null), TimeNotification.AT_TIME.id, false),
        ReminderChoice(ReminderAlert("minutes", 5), TimeNotification.MINUTES_5.id, false),
        ReminderChoice(ReminderAlert("minutes", 10), TimeNotification.MINUTES_10.id, false),
        ReminderChoice(ReminderAlert("minutes", 15), TimeNotification.MINUTES_15.id, false),
        ReminderChoice(ReminderAlert("minutes", 30), TimeNotification.MINUTES_30.id, false),
        ReminderChoice(ReminderAlert("hours", 1), TimeNotification.HOUR_1.id, false),
        ReminderChoice(ReminderAlert("days", 1), TimeNotification.DAY_1.id, false)
    )
    val allDayOptions = listOf(
        ReminderChoice(ReminderAlert("days", 0), AllDayNotification.SAME_DAY.id, true),
        ReminderChoice(ReminderAlert("days", 1), AllDayNotification.DAY_BEFORE.id, true),
        ReminderChoice(ReminderAlert("days", 2), AllDayNotification.TWO_DAYS_BEFORE.id, true),
        ReminderChoice(ReminderAlert("weeks", 1), AllDayNotification.WEEK_BEFORE.id, true)
    )

    /** Seconds in one of each unit. */
    val unitMultipliers = mapOf("minutes" to 60, "hours" to 3600, "days" to 86400, "weeks" to 604800)

    /** The counts a backup may give for each unit (those of the choices above). */
    val allowedValues: Map<String, Set<Int?>> =
        (timedOptions + allDayOptions).groupBy({ it.alert.type }, { it.alert.value }).mapValues { it.value.toSet() }
}
