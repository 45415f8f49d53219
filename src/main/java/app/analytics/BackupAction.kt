package app.analytics

/** What the user picked in the backup account menu (AccountActionClickListener positions 0, 1, other). */
enum class BackupAction { BACKUP, RESTORE, LOGOUT }
