// Stand-in for the Five ad SDK's HTTP response (not served): the status code and the body, text or
// raw bytes.
package app.http

class HttpResponseBody(@JvmField val statusCode: Int, @JvmField val body: Any?) {
    constructor(statusCode: Int) : this(statusCode, null)
}
