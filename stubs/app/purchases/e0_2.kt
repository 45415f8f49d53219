// Stands in for RevenueCat's log intent (com.revenuecat.purchases.common.LogIntent, R8 name e0_2):
// the served class is Kotlin-internal, so callers cannot reach it. Same constants, plus the Galaxy
// store intents that callers name.
package app.purchases

enum class e0_2 {
    DEBUG, GOOGLE_ERROR, GOOGLE_WARNING, INFO, PURCHASE, RC_ERROR, RC_PURCHASE_SUCCESS, RC_SUCCESS,
    USER, WARNING, AMAZON_WARNING, AMAZON_ERROR, GALAXY_WARNING, GALAXY_ERROR
}
