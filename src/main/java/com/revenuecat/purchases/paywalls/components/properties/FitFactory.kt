package com.revenuecat.purchases.paywalls.components.properties

/**
 * Maps any string to a Fit with default values.
 */
internal object FitFactory : (String) -> SizeConstraint.Fit {
    /**
     * Ignores the string. Every call yields a new Fit with default values.
     */
    override fun invoke(it: String): SizeConstraint.Fit = SizeConstraint.Fit()
}
