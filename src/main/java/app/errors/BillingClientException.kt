package app.errors

// Part of the library code merged into app.util3.SharedUtils (RevenueCat's billing-client error).
class BillingClientException(message: String, cause: Throwable?) : Exception(message, cause)
