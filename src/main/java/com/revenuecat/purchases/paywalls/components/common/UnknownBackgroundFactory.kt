/*
 * A function object that turns a type string into a Background.Unknown carrying that same string.
 */
package com.revenuecat.purchases.paywalls.components.common

@OptIn(InternalRevenueCatAPI::class)
internal object UnknownBackgroundFactory : (String) -> Background {
    override fun invoke(type: String): Background {
        return Background.Unknown(type)
    }
}
