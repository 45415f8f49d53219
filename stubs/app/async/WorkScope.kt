// Stands in for the next-gen Google Mobile Ads SDK's request scope (not served) that app.io.PurchaseTask
// hands to each parsed ad config.
package app.async

class WorkScope
