package app.entries

// An entry whose action is started on click; a failure in start is handed to complete.
interface SettingsEntry {
    val action: Action

    interface Action {
        fun start()
        fun complete(result: Any?)
    }
}
