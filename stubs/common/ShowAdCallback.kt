// Stands in for the Moloco fullscreen show callback (not served) that common.AdRenderTask builds with
// kind 7 around the ad and its show listener; it would forward VastActivity's show events, and
// without the SDK no events come.
package common

class ShowAdCallback(val kind: Int, val ad: Any?, val listener: Any?) : (Any?) -> Unit {
    override fun invoke(event: Any?) {}
}
