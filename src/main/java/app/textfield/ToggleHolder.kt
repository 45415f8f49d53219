package app.textfield

// A field whose end icon runs [onIcon] when clicked.
open class ToggleHolder(private val onIcon: () -> Unit) {
    fun onIconClick() = onIcon()
}
