// Stand-in for an unidentified R8-renamed marker object (no served class matches): the five
// cancellation markers of app.coroutines.CancellationUtils are instances of it, compared by
// identity only.
package app.tokens

class MarkerToken
