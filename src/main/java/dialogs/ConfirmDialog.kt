package dialogs

/**
 * The app's confirm/tutorial dialogs (d_2.z0, d_2.A0) are AppCompat AlertDialogs built by
 * MaterialAlertDialogBuilder; this name is that served class.
 */
typealias ConfirmDialog = androidx.appcompat.app.AlertDialog
