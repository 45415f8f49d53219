package app.subscription

import app.analytics.CloseSource

/**
 * The paywall toolbar's icons, recorded as CLOSE_BUTTON: kind 2 (left, non-modal) goes back one
 * screen, kind 1 (right, modal) closes the sheet.
 */
class PaywallAction(private val fragment: PaywallFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.dismissSource = CloseSource.CLOSE_BUTTON
        if (kind == 2) fragment.navigateBack() else fragment.popSheet()
    }
}
