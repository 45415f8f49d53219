/*
 * Coroutine exception handler registered under ExceptionHandlerKey.INSTANCE; handleException only
 * calls sdk.getClass(), which throws NullPointerException if sdk is null, and does nothing with
 * the context or the throwable.
 */
package app.sdk;

import coroutines.AbstractContextElement;
import coroutines.CoroutineContext;

import handlers.CoroutineExceptionHandler;
import handlers.ExceptionHandlerKey;

public final class SdkExceptionHandler extends AbstractContextElement implements CoroutineExceptionHandler {
    public final RateLimited sdk;

    public SdkExceptionHandler(RateLimited sdk) {
        super(ExceptionHandlerKey.INSTANCE);
        this.sdk = sdk;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        sdk.getClass();
    }
}
