package app.analytics

/** The removed-ads purchase's states (SettingsStore.getRemovedAdsState): the same check states as PurchaseState. */
typealias PurchaseState2 = PurchaseState
