/*
 * Builds FragmentBackupRestoreBinding by looking up the toolbar and the export and restore text
 * views in that order, stopping at the first that is absent. The root is cast to LinearLayout, so
 * any other root type throws ClassCastException.
 */
package app.backup

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fenbevik.minimal.calendar.R
import app.binding.FragmentBackupRestoreBinding
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom
import com.moloco.sdk.internal.publisher.m0_2

// Binds fragment_backup_restore, reporting the first required child view that is missing.
object FragmentBackupRestoreBindingFactory : (View) -> FragmentBackupRestoreBinding {

    override fun invoke(p0: View): FragmentBackupRestoreBinding {
        // id always names the lookup in progress. If the toolbar is found but
        // tv_export_backup_data is not, the loop exits with id on that text view, and
        // tv_restore_backup_data is never looked up.
        var id = R.id.tb_backup_restore
        val tbBackupRestore = m0_2.v(R.id.tb_backup_restore, p0) as ToolbarCustom?
        if (tbBackupRestore != null) {
            id = R.id.tv_export_backup_data
            val tvExportBackupData = m0_2.v(R.id.tv_export_backup_data, p0) as TextView?
            if (tvExportBackupData != null) {
                id = R.id.tv_restore_backup_data
                val tvRestoreBackupData = m0_2.v(R.id.tv_restore_backup_data, p0) as TextView?
                if (tvRestoreBackupData != null) {
                    return FragmentBackupRestoreBinding(
                        p0 as LinearLayout,
                        tbBackupRestore,
                        tvExportBackupData,
                        tvRestoreBackupData
                    )
                }
            }
        }
        // getResourceName turns the integer ID into its resource name, and that name is placed in
        // the NullPointerException message.
        val resourceName = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
