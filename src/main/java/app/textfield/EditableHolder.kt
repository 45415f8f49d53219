package app.textfield

import android.widget.EditText

// A text field with a clear end icon; the icon is refreshed after the text changes.
open class EditableHolder(val editText: EditText?, private val onRefresh: () -> Unit = {}) {
    fun refreshEndIcon() = onRefresh()
}
