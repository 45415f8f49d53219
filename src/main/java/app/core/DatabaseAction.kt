/*
 * Runs one of several operations chosen by kind, all keyed on the Long argument fixed at
 * construction and applied to the value passed to invoke. It can write that Long into mutable
 * preferences, return it unchanged, pass it to an SDK helper, or bind it as the only parameter of
 * a SQL statement on an SQLite connection. Each SQL branch prepares its statement, binds at index
 * 1, steps, and closes the statement in finally, even when reading throws. The day-color lookup
 * yields null when no row matches, while the event lookup, reached by any kind other than 0 to 4,
 * throws instead.
 */
package app.core

import app.calendar.color.DayColorEntity
import com.inmobi.media.f3_2
import com.inmobi.media.r_2
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import androidx.sqlite.SQLiteConnection as a_2
import androidx.datastore.preferences.core.MutablePreferences as b_2

/**
 * One instance always acts on the same argument; only arg changes between calls.
 */
class DatabaseAction(
    val argument: Long,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            (arg as b_2).set(StoreKeys.longKey, argument)
            null
        }
        // Kind 1 ignores arg and returns the captured value as is.
        1 -> argument
        2 -> r_2.a(argument, arg as f3_2)
        3 -> {
            val db = arg as a_2
            val sql = "SELECT * FROM DAY_COLOR_DATA WHERE date = ?"
            val statement = db.prepare(sql)
            try {
                val _argIndex = 1
                // SQLite parameter indices start at 1, so the single ? in the query is index 1.
                statement.bindLong(_argIndex, argument)
                val _columnIndexOfDate = d_2.f0(statement, "date")
                val _columnIndexOfIdColor = d_2.f0(statement, "idColor")
                val _result: DayColorEntity?
                if (statement.step()) {
                    val _tmpDate: Long
                    _tmpDate = statement.getLong(_columnIndexOfDate)
                    val _tmpIdColor: Int
                    // idColor is read as a Long and narrowed with toInt, so a stored value outside
                    // Int range wraps.
                    _tmpIdColor = statement.getLong(_columnIndexOfIdColor).toInt()
                    _result = DayColorEntity(_tmpDate, _tmpIdColor)
                } else {
                    _result = null
                }
                _result
            } finally {
                statement.close()
            }
        }
        4 -> {
            val db = arg as a_2
            val sql = "DELETE FROM DAY_COLOR_DATA WHERE date = ?"
            val statement = db.prepare(sql)
            try {
                val _argIndex = 1
                statement.bindLong(_argIndex, argument)
                // The step result is ignored, so deleting a date that has no row completes without
                // error.
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        else -> {
            val db = arg as a_2
            val sql = "SELECT * FROM events_data WHERE id = ?"
            val statement = db.prepare(sql)
            try {
                val _argIndex = 1
                statement.bindLong(_argIndex, argument)
                val _columnIndexOfId = d_2.f0(statement, "id")
                val _columnIndexOfTitle = d_2.f0(statement, "title")
                val _columnIndexOfColor = d_2.f0(statement, "color")
                val _columnIndexOfIsAllDay = d_2.f0(statement, "isAllDay")
                val _columnIndexOfStartTime = d_2.f0(statement, "startTime")
                val _columnIndexOfEndTime = d_2.f0(statement, "endTime")
                val _columnIndexOfRRuleRepeat = d_2.f0(statement, "rRuleRepeat")
                val _columnIndexOfAlert = d_2.f0(statement, "alert")
                val _columnIndexOfPlace = d_2.f0(statement, "place")
                val _columnIndexOfUrl = d_2.f0(statement, "url")
                val _columnIndexOfNote = d_2.f0(statement, "note")
                val _columnIndexOfXDate = d_2.f0(statement, "xDate")
                val _columnIndexOfIsTorriLin = d_2.f0(statement, "isTorriLin")
                val _result: EventEntity
                if (statement.step()) {
                    val _tmpId: Long?
                    if (statement.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = statement.getLong(_columnIndexOfId)
                    }
                    val _tmpTitle: String?
                    if (statement.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = statement.getText(_columnIndexOfTitle)
                    }
                    val _tmpColor: Int
                    _tmpColor = statement.getLong(_columnIndexOfColor).toInt()
                    val _tmpIsAllDay: Boolean
                    val _tmp: Int
                    _tmp = statement.getLong(_columnIndexOfIsAllDay).toInt()
                    // Booleans are stored as integers: 0 reads as false, and any other value, such
                    // as 1 or 2, reads as true.
                    _tmpIsAllDay = _tmp != 0
                    val _tmpStartTime: Long
                    _tmpStartTime = statement.getLong(_columnIndexOfStartTime)
                    val _tmpEndTime: Long
                    _tmpEndTime = statement.getLong(_columnIndexOfEndTime)
                    val _tmpRRuleRepeat: String?
                    if (statement.isNull(_columnIndexOfRRuleRepeat)) {
                        _tmpRRuleRepeat = null
                    } else {
                        _tmpRRuleRepeat = statement.getText(_columnIndexOfRRuleRepeat)
                    }
                    val _tmpAlert: String?
                    if (statement.isNull(_columnIndexOfAlert)) {
                        _tmpAlert = null
                    } else {
                        _tmpAlert = statement.getText(_columnIndexOfAlert)
                    }
                    val _tmpPlace: String?
                    if (statement.isNull(_columnIndexOfPlace)) {
                        _tmpPlace = null
                    } else {
                        _tmpPlace = statement.getText(_columnIndexOfPlace)
                    }
                    val _tmpUrl: String?
                    if (statement.isNull(_columnIndexOfUrl)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = statement.getText(_columnIndexOfUrl)
                    }
                    val _tmpNote: String?
                    if (statement.isNull(_columnIndexOfNote)) {
                        _tmpNote = null
                    } else {
                        _tmpNote = statement.getText(_columnIndexOfNote)
                    }
                    val _tmpXDate: String?
                    if (statement.isNull(_columnIndexOfXDate)) {
                        _tmpXDate = null
                    } else {
                        _tmpXDate = statement.getText(_columnIndexOfXDate)
                    }
                    val _tmpIsTorriLin: Boolean
                    val _tmp_1: Int
                    _tmp_1 = statement.getLong(_columnIndexOfIsTorriLin).toInt()
                    _tmpIsTorriLin = _tmp_1 != 0
                    _result = EventEntity(_tmpId,_tmpTitle,_tmpColor,_tmpIsAllDay,_tmpStartTime,_tmpEndTime,_tmpRRuleRepeat,_tmpAlert,_tmpPlace,_tmpUrl,_tmpNote,_tmpXDate,_tmpIsTorriLin)
                } else {
                    // A missing id throws IllegalStateException through error, unlike the
                    // day-color query, which returns null.
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.fenbevik.my.calendar.`data`.database.event.EventEntity>.")
                }
                _result
            } finally {
                statement.close()
            }
        }
    }
}
