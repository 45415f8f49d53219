// Maps R8 names of RevenueCat (com.revenuecat.purchases, served) classes to the real ones.
package mo

typealias e0_2 = com.revenuecat.purchases.models.StoreTransaction
