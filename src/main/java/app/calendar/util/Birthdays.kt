package app.calendar.util

import android.content.Context
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.data.database.event.EventEntity

/** The note format of the language last asked for, with its pattern (the filters ask per event). */
@Volatile
private var birthdayNote: Pair<String, Regex>? = null

/** A contact birthday event carries the note that ContactBirthdayEvents formats for it. */
fun Context.isBirthday(event: EventEntity): Boolean {
    val format = getString(R.string.noteContactBirthday)
    val pattern = birthdayNote?.takeIf { it.first == format }?.second
        ?: Regex(Regex.escape(format).replace("%s", "\\E.*\\Q")).also { birthdayNote = format to it }
    return pattern.matches(event.note.orEmpty())
}
