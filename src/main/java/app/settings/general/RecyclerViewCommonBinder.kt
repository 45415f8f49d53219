/*
 * Exposes ChooseTickBinding.bind as a Callback that returns the binding for the given view.
 */
package app.settings.general

import android.view.View
import app.binding.ChooseTickBinding
import app.functions.Callback

object RecyclerViewCommonBinder : Callback<View, ChooseTickBinding> {
    override fun invoke(p0: View): ChooseTickBinding {
        return ChooseTickBinding.bind(p0)
    }
}
