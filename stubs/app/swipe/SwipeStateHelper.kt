// Stand-in for swipe-reveal-layout's ViewBinderHelper under this package's name: the one
// stand-in is swipe.SwipeStateHelper.
package app.swipe

typealias SwipeStateHelper = swipe.SwipeStateHelper
