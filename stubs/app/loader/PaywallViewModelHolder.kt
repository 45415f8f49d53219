// Stand-in for a newer RevenueCat's holder of the lazily made paywall FontLoader (not served: 9.19
// and purchases-ui 9.19 hold the FontLoader directly); only the member DispatchLambda reads.
package app.loader

class PaywallViewModelHolder(@JvmField val fontLoader: Lazy<Any?>)
