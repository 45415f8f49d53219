/*
 * A GetContent contract whose launch intent also carries BackupManager.MIME_TYPES as
 * EXTRA_MIME_TYPES, so the picker can accept several types besides the input type.
 */
package app.backup

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts

class OpenDocumentMimeTypesContract(variant: Int) : ActivityResultContracts.GetContent() {

    override fun createIntent(context: Context, input: String): Intent {
        return super.createIntent(context, input).putExtra(
            Intent.EXTRA_MIME_TYPES,
            BackupManager.MIME_TYPES
        )
    }
}
