package app.backup.model

/** The backup fragment's names for the backup and restore cases that the backup flow emits. */
typealias ConfigCase = model.BackupCase
typealias RestoreCase = model.RestoreCase

/** The restore screen's states (export to a file, restore from one), in the order of its notices. */
typealias BackupRestoreState = model.SaveState
