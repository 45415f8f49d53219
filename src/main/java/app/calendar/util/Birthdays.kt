package app.calendar.util

import android.content.Context
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.data.database.event.EventEntity

/** A contact birthday event carries the note that ContactBirthdayEvents formats for it. */
fun Context.isBirthday(event: EventEntity): Boolean =
    Regex(Regex.escape(getString(R.string.noteContactBirthday)).replace("%s", "\\E.*\\Q")).matches(event.note.orEmpty())
