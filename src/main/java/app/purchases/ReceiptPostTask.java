/*
 * Runs a fetch-then-handle step as a Runnable. Subclasses supply fetchPayload, handleResult and
 * handleError, and run sends a successful payload to handleResult. Four kinds of failure go to
 * handleError instead. Each caught exception is first turned into a PurchasesError by
 * Helpers.toErrorResult and passed to m0_2.s.
 */
package app.purchases;

import java.io.IOException;

import app.util.Helpers;

import network.HttpResult;
import network.RequestException;

import org.json.JSONException;

import billing.PurchasesError;

public abstract class ReceiptPostTask implements Runnable {

    public abstract HttpResult fetchPayload() throws IOException;

    public abstract void handleResult(HttpResult result);

    public abstract void handleError(PurchasesError error);

    @Override
    public final void run() {
        try {
            // Implementations may throw these checked exceptions without declaring them.
            if (false) {
                throw (JSONException) null;
            }
            if (false) {
                throw (RequestException) null;
            }
            // handleResult runs inside the try, so a JSONException, IOException, SecurityException
            // or RequestException thrown while handling a payload also ends in handleError; any
            // other exception propagates out of run.
            this.handleResult(this.fetchPayload());
        } catch (JSONException e) {
            // The four catch branches differ only in the exception type they catch.
            PurchasesError result = Helpers.toErrorResult(e);
            com.moloco.sdk.internal.publisher.m0_2.s(result);
            this.handleError(result);
        } catch (IOException e) {
            PurchasesError result = Helpers.toErrorResult(e);
            com.moloco.sdk.internal.publisher.m0_2.s(result);
            this.handleError(result);
        } catch (SecurityException e) {
            PurchasesError result = Helpers.toErrorResult(e);
            com.moloco.sdk.internal.publisher.m0_2.s(result);
            this.handleError(result);
        } catch (RequestException e) {
            PurchasesError result = Helpers.toErrorResult(e);
            com.moloco.sdk.internal.publisher.m0_2.s(result);
            this.handleError(result);
        }
    }
}
