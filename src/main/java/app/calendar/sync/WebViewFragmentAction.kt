/*
 * Runs one of the WebViewFragment's toolbar or dialog actions, chosen by action type. Types 0 and
 * 1 both pop the sheet. Type 2 asks for confirmation before sending the support e-mail. Any other
 * type sends that e-mail directly and does nothing while the fragment has no context.
 */
package app.calendar.sync

import app.cache.sync.AppUtils
import app.calendar.dispatch.MultiActionSupplier
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.setting.WebViewFragment
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2

class WebViewFragmentAction(private val fragment: WebViewFragment, private val actionType: Int) : () -> Unit {
    override fun invoke() {
        val actionType = this.actionType
        if (actionType != 0) {
            if (actionType != 1) {
                if (actionType != 2) {
                    val context = this.fragment.context
                    if (context != null) {
                        AppUtils.sendSupportEmail(context, true)
                        return
                    }
                    return
                }
                val webViewFragment = this.fragment
                // requireContext throws if the fragment is detached, unlike the default branch,
                // which checks for a null context.
                val requireContext = webViewFragment.requireContext()
                val message = this.fragment.getString(R.string.email_confirm_dialog)
                val positiveText = this.fragment.getString(R.string.ok)
                val negativeText = this.fragment.getString(R.string.cancel)
                // Confirming the dialog runs the default branch, which opens the e-mail
                val onConfirm = WebViewFragmentAction(this.fragment, 3)
                d_2.w0(requireContext, message, positiveText, negativeText, MultiActionSupplier(12), onConfirm)
                return
            }
            this.fragment.popSheet()
            return
        }
        this.fragment.popSheet()
    }
}
