// Unidentified R8 class (told after a config update); kept only so kind 0 of tasks.DispatchRunnable
// compiles. (The app's app.calendar.misc.ViewBindingDelegate is another class.)
package ab

fun interface UpdateListener {
    fun notifyUpdated()
}
