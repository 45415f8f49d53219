package backup

/** The backup screens' view model under the name they use: app.backup.BackupManager (network checks, JSON backups, Drive access). */
typealias BackupViewModel = app.backup.BackupManager
