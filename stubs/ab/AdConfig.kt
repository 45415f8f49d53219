// Unidentified R8 class (an ad SDK's config that takes a string update, not served); kept only so
// kind 0 of tasks.DispatchRunnable compiles.
package ab

fun interface AdConfig {
    fun update(value: String)
}
