// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that
// app.calendar.input.MultiCaseContinuation and app.io.PurchaseTask use: an ad lifecycle event.
package ads_mobile_sdk

enum class tx0 { CLOSE_AD }
