/*
 * An empty interface that carries no methods, only a shared type.
 */
package com.revenuecat.purchases.paywalls.components;

public interface PaywallComponentMarker {
}
