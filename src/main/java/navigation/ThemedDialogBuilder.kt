package navigation

import android.content.Context
import androidx.activity.ComponentDialog

/**
 * androidx.activity.ComponentDialog under the app's name: a themed dialog whose back presses go
 * through its OnBackPressedDispatcher. The spellings app.activity., dialog. and themed. point here.
 */
open class ThemedDialogBuilder(context: Context, themeResId: Int) : ComponentDialog(context, themeResId) {
    companion object {
        /**
         * The dispatcher's fallback when no callback takes a back press (R8 name of
         * ComponentDialog's `super.onBackPressed()` lambda): the plain Dialog back press, which
         * cancels the dialog.
         */
        @JvmStatic
        fun handle(dialog: ThemedDialogBuilder) = dialog.cancel()
    }
}
