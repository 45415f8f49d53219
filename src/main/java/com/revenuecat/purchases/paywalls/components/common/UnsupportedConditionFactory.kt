/*
 * Maps any condition type name it receives to the single Unsupported condition, without reading
 * the string. An empty or unknown name gives the same result.
 */
package com.revenuecat.purchases.paywalls.components.common

/**
 * Maps any unknown condition type to [ComponentOverride.Condition.Unsupported].
 */
internal class UnsupportedConditionFactory : Function1<String, ComponentOverride.Condition> {
    override operator fun invoke(it: String): ComponentOverride.Condition {
        return ComponentOverride.Condition.Unsupported
    }

    companion object {
        val instance = UnsupportedConditionFactory()
    }
}
