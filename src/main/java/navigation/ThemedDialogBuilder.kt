package navigation

import android.content.Context
import androidx.activity.ComponentDialog

/**
 * androidx.activity.ComponentDialog under the app's name: a themed dialog whose back presses go
 * through its OnBackPressedDispatcher. The spellings app.activity., dialog. and themed. point here.
 */
open class ThemedDialogBuilder(context: Context, themeResId: Int) : ComponentDialog(context, themeResId) {
    private var backCancels = true

    override fun setCancelable(flag: Boolean) {
        backCancels = flag
        super.setCancelable(flag)
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        if (cancel) backCancels = true
        super.setCanceledOnTouchOutside(cancel)
    }

    companion object {
        /**
         * The dispatcher's fallback when no callback takes a back press (R8 name of
         * ComponentDialog's `super.onBackPressed()` lambda): the plain Dialog back press, which
         * cancels the dialog if it is cancelable.
         */
        @JvmStatic
        fun handle(dialog: ThemedDialogBuilder) {
            if (dialog.backCancels) dialog.cancel()
        }
    }
}
