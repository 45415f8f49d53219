/*
 * Builds FragmentBackupBinding from an inflated root by looking up three child views in a fixed
 * order and stopping at the first null. The root must be a LinearLayout, or the final cast throws
 * ClassCastException.
 */
package app.backup

import android.view.View
import android.widget.LinearLayout
import com.fenbevik.minimal.calendar.R
import app.binding.FragmentBackupBinding
import com.fenbevik.my.calendar.views.widgets.ItemSetting
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom
import com.moloco.sdk.internal.publisher.m0_2

// Binds fragment_backup, reporting the first required child view that is missing.
object FragmentBackupBindingFactory : (View) -> FragmentBackupBinding {

    override fun invoke(p0: View): FragmentBackupBinding {
        // id is set before each lookup so the error names the view that failed. For example, if
        // is_backup and is_backup_google_drive are found but tb_backup is not, id still holds
        // tb_backup when the message is built.
        var id = R.id.is_backup
        val isBackup = m0_2.v(R.id.is_backup, p0) as ItemSetting?
        if (isBackup != null) {
            id = R.id.is_backup_google_drive
            val isBackupGoogleDrive = m0_2.v(R.id.is_backup_google_drive, p0) as ItemSetting?
            if (isBackupGoogleDrive != null) {
                id = R.id.tb_backup
                val tbBackup = m0_2.v(R.id.tb_backup, p0) as ToolbarCustom?
                if (tbBackup != null) {
                    return FragmentBackupBinding(p0 as LinearLayout, isBackup, isBackupGoogleDrive, tbBackup)
                }
            }
        }
        val resourceName = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
