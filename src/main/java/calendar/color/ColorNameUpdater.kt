/*
 * Runs one of two single-argument callbacks chosen by switchingId, sharing the fields primary,
 * index and secondary. Branch 0 records a renamed color cell in the view model's cache and its
 * event list, stores the whole cache as JSON in preferences and redraws the row. Every other id
 * binds index and a list of ids to a prepared SQL statement and runs it once on the given
 * connection.
 */
package calendar.color

import androidx.recyclerview.widget.RecyclerView

import com.fenbevik.my.calendar.arch.model.ColorDayCell

import app.calendar.data.SelectableColorDay
import com.google.gson.Gson

/**
 * Single-argument callbacks merged into one class; [switchingId] selects the callback.
 */
class ColorNameUpdater(val primary: Any, val index: Int, val secondary: Any, val switchingId: Int) : (Any?) -> Any? {

    /**
     * index serves as the cell id and adapter position in branch 0, and as the first bound
     * parameter otherwise.
     */
    override fun invoke(value: Any?): Any? {
        val tmp = Unit
        when (this.switchingId) {
            0 -> {
                // Stores the new name of a color cell, persists all names and refreshes the row
                val fragment = primary as DayColorFragment
                val recyclerView = secondary as RecyclerView
                val name = value as String?

                val viewModel = fragment.getViewModel2()
                val colorCache = viewModel.colorCache
                // A null name leaves cache and preferences unchanged; only the row is redrawn.
                if (name != null) {
                    colorCache[index] = name
                    viewModel.eventColors.filterIsInstance<SelectableColorDay>().firstOrNull { it.colorDayCell.id == index }?.colorDayCell?.name =
                        name
                    val colorPref = viewModel.settingsStore
                    // The full cache is written each time rather than just the changed entry, so
                    // the stored list always mirrors the cache.
                    val cells = ArrayList<ColorDayCell>(colorCache.size)
                    for ((id, colorName) in colorCache) {
                        cells.add(ColorDayCell(id as Int, colorName))
                    }
                    val mapString = Gson().toJson(cells)
                    val editor = colorPref.prefs.edit()
                    editor.putString("KEY_LIST_NAME_COLOR_DATE_CELL", mapString)
                    // apply() writes asynchronously, so a read straight after may still see the
                    // previous list.
                    editor.apply()
                }
                recyclerView.adapter?.notifyItemChanged(index)
                return tmp
            }

            else -> {
                // Binds the value and the listed ids to the statement and executes it
                val sql = primary as String
                val ids = secondary as ArrayList<*>
                val connection = value as androidx.sqlite.SQLiteConnection

                // Example: index 4 with ids 7 and 9 binds parameters 1 = 4, 2 = 7, 3 = 9; any id
                // that is not a Number throws ClassCastException.
                val statement = connection.prepare(sql)
                try {
                    statement.bindLong(1, index.toLong())
                    var parameterIndex = 2
                    for (id in ids) {
                        statement.bindLong(parameterIndex, (id as Number).toLong())
                        parameterIndex++
                    }
                    statement.step()
                } finally {
                    // Closing in finally releases the statement even when binding or step throws.
                    statement.close()
                }
                return tmp
            }
        }
    }
}
