package alert

/** Same dialog as dialogs.ConfirmDialog (AppCompat AlertDialog). */
typealias ConfirmDialog = dialogs.ConfirmDialog
