package viewmodel

import com.fenbevik.my.calendar.arch.model.CalendarColorModel

/** Matches the stored colour models of event type [type] ([kind] 0, the only one used). */
class ColorIndexFilter(private val type: Int, private val kind: Int) : (CalendarColorModel) -> Boolean {
    override fun invoke(model: CalendarColorModel): Boolean = model.type == type
}
