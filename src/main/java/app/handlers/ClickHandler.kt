package app.handlers

// Receives a click forwarded by ClickActionListener.
fun interface ClickHandler {
    fun onClicked()
}
