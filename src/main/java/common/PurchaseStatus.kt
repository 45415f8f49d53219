package common

/** The premium state as MainActivity's purchase callbacks name it: the same 0/1/2 check states. */
typealias PurchaseStatus = app.analytics.PurchaseState
