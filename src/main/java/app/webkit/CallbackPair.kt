package app.webkit

import android.webkit.WebResourceError
import app.billing.ColorItemBinding
import app.billing.FetchError
import app.listeners.OfferingsCallback
import java.lang.reflect.Proxy
import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/**
 * Forwards offerings and errors to the given handlers. The same two fields also back a web
 * resource error: [mErrorHandler] then holds the boundary interface and [mOfferingsHandler]
 * caches the converted [WebResourceError].
 */
class CallbackPair() : OfferingsCallback {
    @JvmField
    var mErrorHandler: Any? = null
    @JvmField
    var mOfferingsHandler: Any? = null

    /**
     * onOfferings and onError invoke the handlers set here. With the no-argument constructor both
     * fields start null, and those calls throw.
     */
    constructor(
        offeringsCompletion: (ColorItemBinding) -> Unit,
        errorHandler: (FetchError) -> Unit,
) : this() {
            this.mOfferingsHandler = offeringsCompletion
            this.mErrorHandler = errorHandler
    }

    /**
     * This throws ClassCastException if mOfferingsHandler already holds a converted
     * WebResourceError.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onOfferings(offerings: ColorItemBinding) {
        (mOfferingsHandler as (ColorItemBinding) -> Unit).invoke(offerings)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onError(error: FetchError) {
        (mErrorHandler as (FetchError) -> Unit).invoke(error)
    }

    /**
     * A null mOfferingsHandler marks the error as not yet converted. If it holds an offerings
     * handler instead, the cast below throws ClassCastException.
     */
    public fun getErrorCode(): Int {
        // Convert the boundary error once and cache the result.
        if (mOfferingsHandler == null) {
            val compat = ConverterHolder.compat
            // mErrorHandler must be a java.lang.reflect.Proxy instance, or getInvocationHandler
            // throws IllegalArgumentException.
            val invocationHandler = Proxy.getInvocationHandler(
                mErrorHandler as WebResourceErrorBoundaryInterface
            )
            mOfferingsHandler = (compat.converter as WebkitToCompatConverterBoundaryInterface)
                .convertWebResourceError(invocationHandler) as WebResourceError
        }
        return (mOfferingsHandler as WebResourceError).errorCode
    }

    /**
     * This shares the cache with getErrorCode, so whichever getter runs first does the conversion.
     */
    public fun getDescription(): CharSequence? {
        // Convert the boundary error once and cache the result.
        if (mOfferingsHandler == null) {
            val compat = ConverterHolder.compat
            val invocationHandler = Proxy.getInvocationHandler(
                mErrorHandler as WebResourceErrorBoundaryInterface
            )
            mOfferingsHandler = (compat.converter as WebkitToCompatConverterBoundaryInterface)
                .convertWebResourceError(invocationHandler) as WebResourceError
        }
        return (mOfferingsHandler as WebResourceError).description
    }
}
