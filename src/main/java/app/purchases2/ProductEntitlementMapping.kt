/*
 * Pairs a product identifier and an optional base plan id with a list of entitlement identifiers;
 * toString labels the output Mapping.
 */
package app.purchases2

import java.util.ArrayList

data class ProductEntitlementMapping(
    val productIdentifier: String,
    val basePlanId: String?,
    val entitlements: ArrayList<String>
) {
    override fun toString(): String =
        "Mapping(productIdentifier=" + productIdentifier + ", basePlanId=" + basePlanId + ", entitlements=" + entitlements + ")"
}
