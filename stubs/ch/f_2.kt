// Stand-in for the input-method manager holder of the Compose text input service that i8.g_2 carries
// (an older Compose's InputMethodManagerImpl, R8-renamed ch.f_2): a holds the lazily looked-up
// android InputMethodManager, warmed up by app.task.DispatchingSuspendLambda's default branch.
package ch

class f_2(@JvmField var a: Lazy<*>? = null)
