/*
 * Writes a day's chosen colour through the repository DAO in the view model scope, reading the
 * saved row first to pick delete, update or insert.
 */
package calendar.color

import androidx.lifecycle.viewModelScope
import app.calendar.color.DayColorEntity
import app.calendar.color.deleteThemeById
import app.calendar.color.getThemePerDate
import app.calendar.color.insertOrReplaceTheme
import app.calendar.color.updateTheme
import kotlinx.coroutines.launch

// Stores the chosen color of a day: 0 removes the saved color, any other value updates or inserts it
fun EventColorViewModel.purchaseDayColor(dayColor: Int, themeId: Long)
{
    viewModelScope.launch {
        val diaryDao = billingClient.dao
        val realm = diaryDao.getThemePerDate(themeId)
        // Nothing is written for themeId -1, or when no row exists and the colour is 0, since
        // there is nothing to remove.
        if(themeId != -1L && (realm != null || dayColor != 0)) {
            if(realm != null)
            {
                if(dayColor == 0)
                {
                    diaryDao.deleteThemeById(themeId)
                }
                else
                {
                    diaryDao.updateTheme(themeId, dayColor)
                }
            }
            else
            {
                val newEntry = DayColorEntity(themeId, dayColor)
                diaryDao.insertOrReplaceTheme(newEntry)
            }
        }
    }
}
