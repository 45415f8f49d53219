package common

/** What MainActivity offers the event editor and banner slots: errors and a reset of passing views. */
interface InputEventCallback {
    fun onError(message: String)

    /** Drops dialogs and ads laid out for the old configuration and builds them again. */
    fun clearTransientViews()
}
