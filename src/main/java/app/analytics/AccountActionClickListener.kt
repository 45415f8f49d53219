/*
 * Click handler that turns a fixed action index into a backup action: 0 backs up, 1 restores, and
 * any other value logs out.
 */
package app.analytics

import android.view.View
import app.backup.BackupFragmentActionHandler

class AccountActionClickListener(
    val onAction: BackupFragmentActionHandler,
    val actionIndex: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (actionIndex) {
            0 -> onAction.invoke(BackupAction.BACKUP)
            1 -> onAction.invoke(BackupAction.RESTORE)
            else -> onAction.invoke(BackupAction.LOGOUT)
        }
    }
}
