// The listener told when a background job is done (the settings screen's birthday import passes
// a DeferredAction): called with no argument, its result unused.
package callback

typealias CompletionListener = () -> Any?
