/*
 * Suspending DAO calls on DayColorState's database, each handing a statement object to Room's
 * performSuspending. The lookup passes true, false, and the three writes pass false, true.
 */
package app.calendar.color

import androidx.room.util.performSuspending
import app.calendar.input.DispatchLambda
import app.core.DatabaseAction

// The DAY_COLOR_DATA DAO calls, run through the statement lambdas written for them.
suspend fun DayColorState.getThemePerDate(date: Long): DayColorEntity? =
    performSuspending(database, true, false, DatabaseAction(date, 3)) as DayColorEntity?

suspend fun DayColorState.deleteThemeById(date: Long) { performSuspending(database, false, true, DatabaseAction(date, 4)) }

/**
 * Takes date before colorId, the reverse of the argument order UpdateDayColor receives.
 */
suspend fun DayColorState.updateTheme(date: Long, colorId: Int) { performSuspending(database, false, true, UpdateDayColor(colorId, date)) }

suspend fun DayColorState.insertOrReplaceTheme(entry: DayColorEntity) { performSuspending(database, false, true, DispatchLambda(23, this, entry)) }
