// Unidentified R8 class (a merged lambda's receiver, no caller in the app names it); kept only so
// case 0 of app.dispatch3.DispatchLambda compiles.
package app.dispatch3

fun interface BaseFragment {
    fun compute(): Any?
}
