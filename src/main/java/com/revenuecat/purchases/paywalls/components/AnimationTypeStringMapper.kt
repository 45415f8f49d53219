/*
 * Turns each of the four PaywallAnimation.AnimationType values into its lowercase snake_case
 * string, and the exhaustive when stops compilation if a new constant has no mapping.
 */
package com.revenuecat.purchases.paywalls.components

internal object AnimationTypeStringMapper : (PaywallAnimation.AnimationType) -> String {
    override fun invoke(value: PaywallAnimation.AnimationType): String {
        return when (value) {
            PaywallAnimation.AnimationType.EASE_IN -> "ease_in"
            PaywallAnimation.AnimationType.EASE_OUT -> "ease_out"
            PaywallAnimation.AnimationType.EASE_IN_OUT -> "ease_in_out"
            PaywallAnimation.AnimationType.LINEAR -> "linear"
        }
    }
}
