package common

/** The removed-ads state as MainActivity's purchase callbacks name it: the same 0/1/2 check states. */
typealias EntitlementStatus = app.analytics.PurchaseState
