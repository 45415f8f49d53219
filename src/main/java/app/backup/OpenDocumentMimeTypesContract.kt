package app.backup

import android.content.Context
import android.content.Intent
import androidx.fragment.app.g1_2

class OpenDocumentMimeTypesContract(variant: Int) : g1_2(variant) {

    /**
     * Adds EXTRA_MIME_TYPES from BackupManager.MIME_TYPES to the intent that super.d builds.
     */
    override fun d(context: Context, input: String): Intent {
        return super.d(context, input).putExtra(
            Intent.EXTRA_MIME_TYPES,
            BackupManager.MIME_TYPES
        )
    }
}
