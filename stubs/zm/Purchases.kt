// Maps R8 names of RevenueCat (com.revenuecat.purchases, served) classes to the real ones.
package zm

typealias q1_2 = com.revenuecat.purchases.PurchasesError
typealias r1_2 = com.revenuecat.purchases.PurchasesErrorCode
typealias k0 = com.revenuecat.purchases.LogLevel
typealias l1_2 = com.revenuecat.purchases.ProductType
typealias m0_2 = com.revenuecat.purchases.Offering
typealias q0_2 = com.revenuecat.purchases.Offerings
