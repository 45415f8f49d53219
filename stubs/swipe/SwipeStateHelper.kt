// Stand-in for swipe-reveal-layout's ViewBinderHelper under this package's name: the one
// stand-in is app.swipe.SwipeStateHelper.
package swipe

typealias SwipeStateHelper = app.swipe.SwipeStateHelper
