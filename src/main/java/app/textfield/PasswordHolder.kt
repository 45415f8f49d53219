package app.textfield

import android.widget.EditText

// A password field whose end icon shows or hides the text; the icon is refreshed after each switch.
open class PasswordHolder(val passwordField: EditText, private val onRefresh: () -> Unit = {}) {
    fun refreshEndIcon() = onRefresh()
}
