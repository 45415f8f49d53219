package app.holders

// Holds a wrapper whose handler gets the forwarded click.
class HandlerHolder(val wrapper: Wrapper) {
    class Wrapper(val handler: Any?)
}
