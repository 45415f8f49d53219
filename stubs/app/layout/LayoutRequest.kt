package app.layout

// Stands in for an ad SDK's posted layout request (not served); dispatching it does nothing here.
class LayoutRequest {
    companion object {
        @JvmStatic
        fun dispatch(request: LayoutRequest) {}
    }
}
