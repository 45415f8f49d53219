/*
 * Implements a stream that either runs one HTTP exchange through an ExchangeCodec or forwards
 * calls to a delegate stream, with a StreamHolder as the fallback. The constructor used decides
 * which role applies. In the codec role, openRequestBody, readResponseHeaders and finishExchange
 * route I/O through the codec and report IOExceptions to trackFailure. trackFailure updates the
 * shared connection's health counters while holding that connection's lock. The other two
 * constructors start in streaming mode with a StreamHolder, which serves timeout, headers and
 * response whenever connection is null. Fields are typed Any and cast on each call, so a method
 * works only for the role whose constructor stored matching types.
 */
package net.jalvovia

import app.network.ClockSource
import app.network.HttpStream
import app.network.StreamHolder
import net.codec.ExchangeCodec
import net.connection.Exchange
import net.connection.ExchangeFinder
import net.connection.PooledConnection
import net.connection.RequestBodySink
import net.core.HttpRequest
import net.core.ResponseBuilder
import net.lorralin.ConnectionShutdownException
import net.lorralin.ErrorCode
import net.lorralin.StreamResetException
import net.response.HttpResponse
import net.stream.Http1Stream
import net.stream.StreamCallback
import net.timing.TimeSource
import java.io.IOException

/**
 * Takes one of three roles chosen by [kind]: 2 drives an HTTP exchange through a codec,
 * 0 and 1 read from a delegate in [connection] and fall back to the holder in [exchange].
 */
public class DelegatingHttpStream : HttpStream, Http1Stream {
    /**
     * Set by trackFailure and never cleared within this type.
     */
    private var failed = false
    private val kind: Int
    private val finder: Any
    private val exchange: Any
    private var streaming = false
    private var codec: Any? = null
    private var connection: Any? = null

    public constructor(exchange: Exchange, finder: ExchangeFinder, codec: ExchangeCodec) {
        kind = 2
        this.exchange = exchange
        this.finder = finder
        this.codec = codec
        // The codec's connection is also the delegate that the timeout, readiness and response
        // methods cast and call.
        connection = codec.getConnection()
    }

    public constructor(finder: StreamListener, source: ClockSource) {
        kind = 0
        this.finder = finder
        exchange = StreamHolder(source)
        // Starting in streaming mode makes the timeout come from the holder and isReady return
        // false.
        streaming = true
    }

    public constructor(finder: StreamCallback, source: TimeSource) {
        kind = 1
        this.finder = finder
        exchange = StreamHolder(source)
        streaming = true
    }

    public override fun getTimeoutNanos(): Long {
        return when (kind) {
            // Kind 0 casts the delegate to HttpStream and the other kinds cast it to Http1Stream;
            // outside streaming mode a null connection makes !! throw.
            0 -> if (streaming) (exchange as StreamHolder).timeoutNanos else (connection as HttpStream?)!!.getTimeoutNanos()
            else -> if (streaming) (exchange as StreamHolder).timeoutNanos else (connection as Http1Stream?)!!.getTimeoutNanos()
        }
    }

    /**
     * The failure is tracked first, so the connection counters are updated before
     * Exchange.finishExchange receives the error; its return value is passed straight back.
     */
    public fun finishExchange(responseDone: Boolean, requestDone: Boolean, e: IOException?): IOException? {
        val exchange = exchange as Exchange
        if (e != null) trackFailure(e)
        return exchange.finishExchange(this, requestDone, responseDone, e)
    }

    public override val trailers: Headers
        get() {
            // A present delegate takes precedence; otherwise the holder's parameters are cast to
            // Headers.
            val delegate = connection as HttpStream?
            if (delegate != null) return delegate.trailers
            return (exchange as StreamHolder).parameters as Headers
        }

    public override fun setRequestHeaders(requestHeaders: Headers) {
        var headers = requestHeaders
        val delegate = connection as HttpStream?
        if (delegate != null) {
            // With a delegate, the holder then stores the delegate's trailers instead of the
            // passed headers; without one, it stores the argument itself.
            delegate.setRequestHeaders(headers)
            headers = (connection as HttpStream).trailers
        }
        (exchange as StreamHolder).setRequestHeaders(headers)
    }

    public override fun setResponse(response: HttpResponse) {
        var value = response
        val delegate = connection as Http1Stream?
        if (delegate != null) {
            // With a delegate, the holder stores whatever the delegate returns from getResponse
            // after the update, not the passed response.
            delegate.setResponse(value)
            value = (connection as Http1Stream).getResponse()
        }
        (exchange as StreamHolder).setResponse(value)
    }

    public override fun isReady(): Boolean {
        // Always false in streaming mode; otherwise the answer comes from a connection that must
        // be non-null.
        if (streaming) return false
        return (connection as Http1Stream?)!!.isReady()
    }

    public fun openRequestBody(
        request: HttpRequest,
        finishedEarly: Boolean,
    ): RequestBodySink {
        // This overwrites the streaming flag, which changes how getTimeoutNanos and isReady answer
        // afterwards.
        streaming = finishedEarly
        // The request must have a body or !! throws; the same content length goes to the codec and
        // to the returned sink.
        val contentLength = request.body!!.contentLength()
        val rawRequestBody = (codec as ExchangeCodec).createRequestBody(request, contentLength)
        return RequestBodySink(this, rawRequestBody, contentLength)
    }

    public fun readResponseHeaders(expectContinue: Boolean): ResponseBuilder? {
        try {
            val responseBuilder = (codec as ExchangeCodec).readResponseHeaders(expectContinue) ?: return null
            // Links the builder back to this stream before returning it; a null from the codec is
            // passed through.
            responseBuilder.exchange = this
            return responseBuilder
        } catch (e: IOException) {
            trackFailure(e)
            // The exception is rethrown after tracking, so callers still see the failure.
            throw e
        }
    }

    public fun trackFailure(e: IOException) {
        failed = true

        (finder as ExchangeFinder).trackFailure(e)
        val connection = (codec as ExchangeCodec).getConnection()
        val exchange = exchange as Exchange
        // Locks on the connection because its counters are shared by every exchange that uses it.
        synchronized(connection) {
            when (e) {
                is StreamResetException -> {
                    when (e.errorCode) {
                        // Example: on the first refusal the count goes from 0 to 1 and nothing
                        // else changes; on the second it reaches 2, which exceeds 1, and the
                        // connection is retired.
                        ErrorCode.REFUSED_STREAM -> {
                            // Stop using this connection on the 2nd REFUSED_STREAM error.
                            connection.refusedStreamCount++
                            if (connection.refusedStreamCount > 1) {
                                connection.noNewExchanges = true
                                connection.routeFailureCount++
                            }
                        }
                        ErrorCode.CANCEL -> {
                            // A cancel retires the connection only when the exchange cannot retry.
                            if (!exchange.canRetry) {
                                connection.noNewExchanges = true
                                connection.routeFailureCount++
                            }
                        }
                        else -> {
                            // Every other reset code retires the connection and counts a route
                            // failure.
                            connection.noNewExchanges = true
                            connection.routeFailureCount++
                        }
                    }
                }
                else -> {
                    // Other errors retire the connection only when allocations is null or the
                    // connection was shut down, and record a route failure only when
                    // allocationLimit is 0.
                    if (connection.allocations == null || e is ConnectionShutdownException) {
                        connection.noNewExchanges = true

                        if (connection.allocationLimit == 0) {
                            PooledConnection.trackFailure(exchange.call, connection.route, e)
                            connection.routeFailureCount++
                        }
                    }
                }
            }
        }
    }

    public override fun getResponse(): HttpResponse {
        // Prefers the delegate's response and otherwise casts the holder's parameters to
        // HttpResponse.
        val delegate = connection as Http1Stream?
        if (delegate != null) return delegate.getResponse()
        return (exchange as StreamHolder).parameters as HttpResponse
    }
}
