// Stand-in for a newer RevenueCat's API source host (not in the served 9.19): the host a request is
// retried on, named in app.io.PurchaseTask's tag 7 log line.
package app.network

class ApiHost(@JvmField val host: String)
