/*
 * Bundles many unrelated callback implementations in one class: an HTTP fetch that follows
 * redirects, an interceptor that rewrites Google HTTP client requests into POST, stack-trace
 * truncation, a fixed retry policy, a CardView padding sync done through reflection, a
 * list-preference summary, a DataStore corruption handler, and several no-op or null-returning
 * hooks. The only instance field is kind, which each constructor sets. zza is the one method that
 * reads kind; every other method behaves the same whatever the kind.
 */
package app.analytics2;

import android.content.Context;
import android.graphics.Path;
import android.text.TextUtils;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.webkit.WebViewStartUpResult;

import app.calendar.month.CalendarViewModel;
import app.ui.internal.ComposeNodeCalls;

import com.google.api.client.http.EmptyContent;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.UrlEncodedContent;
import com.google.crypto.tink.config.internal.TinkFipsUtil;

import backoff.BackoffStrategy;
import background.BackgroundTask;
import app.cache.sync.Dispatcher;
import callbacks.Callback;
import components.ComponentDefinition;
import conditions.RetryCondition;
import connection.ResponseReader;
import counter.Counter;
import counter.CounterFactory;
import counter.CounterImpl;
import counter.SettingsChange;
import errors.ErrorCode;
import app.background2.ComponentFactory;
import app.font.Companion;
import hooks.Hook;
import http.HttpClient;
import app.http.HttpResponseBody;
import retry.RetryPolicy;
import retry.RetryPolicyParser;
import scope.Scope;
import app.util.trace.StackTraceFilter;

import com.google.android.gms.internal.auth.g_2;
import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzaht;
import com.google.android.gms.internal.measurement.zzahu;
import com.google.android.gms.internal.measurement.zzaif;
import com.google.android.gms.internal.measurement.zzail;
import com.google.android.gms.internal.measurement.zzaim;
import com.google.android.gms.internal.measurement.zzaio;
import com.google.android.gms.internal.measurement.zzaip;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.stats.zzd;
import com.google.firebase.components.ComponentRegistrar;
import com.fenbevik.minimal.calendar.R;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.s_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/** Implements several unrelated callbacks; {@link #kind} selects the variant where behaviour differs. */
public final class ServiceDispatcher implements CalendarViewModel, HttpExecuteInterceptor, HttpRequestInitializer, zzd, Callback,
        Hook, CounterFactory, StackTraceFilter, RetryPolicyParser, BackgroundTask, CorruptionHandler,
        Preference.SummaryProvider, WebViewStartUpResult {
    public static ServiceDispatcher lastInstance;
    /**
     * The constant names do not follow the kind values. KIND_FOUR holds kind 0 and KIND_ZERO holds
     * 4, which zza handles in its default branch.
     */
    public static final ServiceDispatcher KIND_FOUR = new ServiceDispatcher(0);
    public static final ServiceDispatcher KIND_TWO = new ServiceDispatcher(1);
    public static final ServiceDispatcher KIND_ONE = new ServiceDispatcher(2);
    public static final ServiceDispatcher KIND_THREE = new ServiceDispatcher(3);
    public static final ServiceDispatcher KIND_ZERO = new ServiceDispatcher(4);
    /**
     * Set once per instance. Besides 0 to 4, constructors store 16, 27 or any caller-given int,
     * and zza treats all of those like 4.
     */
    public final int kind;

    public ServiceDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Ignores companion and builds a new policy on each call, so the deadline follows the wall
     * clock: a call at time t ms yields t + 3 600 000. The backoff, the retry condition and the
     * three numeric arguments are fixed.
     */
    public static RetryPolicy createRetryPolicy(Companion companion) {
        BackoffStrategy backoff = new BackoffStrategy(8);
        RetryCondition retryCondition = new RetryCondition(true, false, false, 1);
        // one hour from now
        long deadline = System.currentTimeMillis() + 1000L * 60 * 60;
        return new RetryPolicy(deadline, backoff, retryCondition, 10.0, 1.2, 60);
    }

    /**
     * Returns a new Path holding a single straight segment from (x1, y1) to (x2, y2).
     */
    public static Path makeLine(float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }

    /**
     * Never returns a replacement value. The CorruptionException is rethrown through sneakyThrow,
     * so it propagates unchanged to whoever triggered the DataStore read, and the continuation is
     * not used.
     */
    @Override
    public Object handleCorruption(CorruptionException exception, kotlin.coroutines.Continuation continuation) {
        try {
            throw exception;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Assumes the preference is a ListPreference and fails with ClassCastException otherwise. A
     * null or empty entry, such as when the stored value matches no entry, shows the not_set
     * string.
     */
    @Override
    public CharSequence provideSummary(Preference preference) {
        ListPreference listPreference = (ListPreference) preference;
        if (TextUtils.isEmpty(listPreference.getEntry())) {
            return listPreference.getContext().getString(R.string.not_set);
        }
        return listPreference.getEntry();
    }

    /**
     * Runs the steps open, connect, read status and read body, checking each result before the
     * next. A false c from open or connect returns at once, rewrapping that step's Dispatcher. A
     * failure from the status read onwards still passes through the stream cleanup at the end.
     * Statuses outside 2xx and 3xx come back as s_2(true, ...) carrying only the code, so callers
     * must check the status themselves.
     */
    public s_2 fetchWithRedirects(String url, String method, String body, String contentType, String userAgent) {
        if (body != null) {
            " with body ".concat(body);
        }
        s_2 requestResult = HttpClient.open(
                url,
                method,
                body,
                null,
                "gzip, deflate",
                contentType,
                userAgent,
                1000 * 10,
                1000 * 10
        );
        if (!requestResult.c) {
            Dispatcher error = (Dispatcher) requestResult.b;
            return new s_2(false, error, null);
        }
        ResponseReader oResponseReader = (ResponseReader) requestResult.d;

        s_2 statusResult = oResponseReader.connect();
        if (!statusResult.c) {
            Dispatcher error = (Dispatcher) statusResult.b;
            return new s_2(false, error, null);
        }

        s_2 statusCodeResult = oResponseReader.readStatusCode();
        s_2 oResponseBodyResult;
        // Failures from here on still release the connection below.
        readBody:
        {
            if (!statusCodeResult.c) {
                Dispatcher error = (Dispatcher) statusCodeResult.b;
                int errorCode = ((ErrorCode) error.payload).code;
                oResponseBodyResult = new s_2(false, error, null);
                break readBody;
            }
            Integer statusCode = (Integer) statusCodeResult.d;

            // Only a status from 200 to 299 has its body read.
            if (statusCode >= 200 && statusCode < 300) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Chunks of up to 16 384 bytes are appended until read yields zero or less. For
                // example, a 40 000-byte body might take reads of 16 384, 16 384 and 7 232, then
                // an empty read ends the loop.
                byte[] buffer = new byte[1024 * 16];
                while (true) {
                    s_2 readResult = oResponseReader.read(buffer);
                    if (!readResult.c) {
                        Dispatcher error = (Dispatcher) readResult.b;
                        oResponseBodyResult = new s_2(false, error, null);
                        break readBody;
                    }

                    Integer bytesRead = (Integer) readResult.d;
                    if (bytesRead <= 0) {
                        break;
                    }

                    baos.write(buffer, 0, bytesRead);
                }

                try {
                    baos.flush();
                } catch (IOException e) {
                    Dispatcher error = new Dispatcher(24, ErrorCode.NET_UTIL_BYTE_ARRAY_OUTPUT_STREAM_FLUSH_EXCEPTION,
                            null, e);
                    oResponseBodyResult = new s_2(false, error, null);
                    break readBody;
                }

                byte[] bodyBytes = baos.toByteArray();

                // The content type is read best effort. Any exception leaves it null, and a null
                // type keeps the body as bytes.
                String responseContentType = null;
                try {
                    responseContentType = oResponseReader.connection.getContentType();
                } catch (Throwable t) {}

                // Matching is by substring, so parameters do no harm. For example,
                // "application/json; charset=utf-8" and "text/html" become text, while "image/png"
                // stays bytes. Text is always decoded as UTF-8, whatever charset the header names.
                boolean isTextContent = responseContentType != null && (responseContentType.contains("text/")
                        || responseContentType.contains("javascript")
                        || responseContentType.contains("ecmascript")
                        || responseContentType.contains("application/json")
                );

                if (isTextContent) {
                    String text = new String(bodyBytes, StandardCharsets.UTF_8);
                    oResponseBodyResult = new s_2(true, null, new HttpResponseBody(statusCode, text));
                } else {
                    oResponseBodyResult = new s_2(true, null, new HttpResponseBody(statusCode, bodyBytes));
                }
            } else if (statusCode >= 300 && statusCode < 400) {
                String location = null;
                try {
                    location = oResponseReader.connection.getHeaderField("Location");
                } catch (Throwable t) {}

                if (location == null) {
                    oResponseBodyResult = new s_2(true, null, new HttpResponseBody(statusCode));
                } else {
                    try {
                        String newUrl = new URL(new URL(url), location).toString();
                        oResponseBodyResult = fetchWithRedirects(newUrl, "GET", null, null, userAgent);
                    } catch (MalformedURLException e) {
                        // A malformed base URL or Location ends the fetch with its own error code
                        // instead of throwing.
                        Dispatcher error = new Dispatcher(24, ErrorCode.NET_UTIL_REDIRECT_URL_IS_MALFORMED, null, e);
                        oResponseBodyResult = new s_2(false, error, null);
                    }
                }
            } else {
                // Covers every remaining code, such as 1xx, 404 or 500.
                oResponseBodyResult = new s_2(true, null, new HttpResponseBody(statusCode));
            }
        }

        // close the input stream and the error stream
        if (oResponseReader.inputStream != null) {
            try {
                oResponseReader.inputStream.close();
            } catch (Throwable t) {}
            oResponseReader.inputStream = null;
        }

        // Close failures are swallowed so that cleanup never replaces the result computed above.
        InputStream markedError;
        try {
            markedError = oResponseReader.connection.getErrorStream();
            if (markedError != null) {
                markedError.close();
            }
        } catch (Throwable t) {}
        // After this the reader holds no connection, so it must not be used again.
        oResponseReader.connection = null;

        return oResponseBodyResult;
    }

    /**
     * A trace of up to 1 024 elements is returned as the same array. Longer ones are cut to
     * exactly 1 024: the first 512 and last 512 frames, with the middle dropped. For example, a 3
     * 000-frame trace keeps indices 0–511 and 2 488–2 999.
     */
    @Override
    public StackTraceElement[] filterStackTrace(StackTraceElement[] stackTrace) {
        // Truncate the stack trace in case it is too big.
        int tooManyElements = 1024;
        int preserveHeaderCount = 512;
        int preserveFooterCount = tooManyElements - preserveHeaderCount;
        int stackTraceLength = stackTrace.length;
        if (stackTraceLength <= tooManyElements) {
            return stackTrace;
        }

        StackTraceElement[] truncatedStacktrace = new StackTraceElement[tooManyElements];
        System.arraycopy(stackTrace, 0, truncatedStacktrace, 0, preserveHeaderCount);
        System.arraycopy(
                stackTrace, stackTraceLength - preserveFooterCount, truncatedStacktrace,
                preserveHeaderCount,
                preserveFooterCount);
        return truncatedStacktrace;
    }

    /**
     * The JSON is not read. Each call yields a fresh policy from createRetryPolicy, with a
     * deadline one hour after the call.
     */
    @Override
    public RetryPolicy parseRetryPolicy(Companion companion, JSONObject json) {
        return createRetryPolicy(companion);
    }

    /**
     * These start-up getters, including the non-UI-thread list, all return null unconditionally,
     * so callers get no values from this object.
     */
    @Override
    public Long getMaxTimePerTaskInUiThreadMillis() {
        return null;
    }

    public List getNonUiThreadBlockingStartUpLocations() {
        return null;
    }

    @Override
    public Long getTotalTimeInUiThreadMillis() {
        return null;
    }

    @Override
    public List getBlockingStartUpLocations() {
        return null;
    }

    // Replaces the factory of every named component with a wrapping one.
    public List wrapNamedComponents(ComponentRegistrar registrar) {
        // Order is kept, and components with a null name are added as they are. For a named
        // component, every field is copied into a new ComponentDefinition except the factory,
        // which becomes a ComponentFactory built from 1, the name and the original definition.
        ArrayList list = new ArrayList<>();
        for (ComponentDefinition component : (List<ComponentDefinition>) registrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                ComponentFactory factory = new ComponentFactory(1, name, component);
                component = new ComponentDefinition(name, component.providedInterfaces, component.dependencies,
                        component.instantiation, component.type, factory, component.publishedEvents);
            }
            list.add(component);
        }
        return list;
    }

    // CardView's package-private padding helpers (RoundRectDrawableWithShadow), reached by reflection.
    private static final String SHADOW = "androidx.cardview.widget.RoundRectDrawableWithShadow";
    /**
     * Parameter types matching the arguments passed below: the drawable's mPadding, its mRadius,
     * and the card's corner-overlap flag, in that order.
     */
    private static final Class<?>[] PADDING_ARGS = {float.class, float.class, boolean.class};

    /**
     * Brings the card's background drawable in line with the card's settings, then passes the
     * resulting values to delegate.C. The drawable's fields are rewritten, its bounds recomputed
     * and a redraw requested only when the padding or either inset flag differs. A repeat call
     * with unchanged settings therefore causes no invalidation.
     */
    public void applyPadding(g_2 delegate, float padding) {
        Drawable background = (Drawable) delegate.b;
        CardView cardView = (CardView) delegate.c;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        if (padding != (float) ComposeNodeCalls.getField(background, "mPadding") || (boolean) ComposeNodeCalls.getField(background, "mInsetForPadding") != useCompatPadding
                || (boolean) ComposeNodeCalls.getField(background, "mInsetForRadius") != preventCornerOverlap) {
            ComposeNodeCalls.setField(background, "mPadding", padding);
            ComposeNodeCalls.setField(background, "mInsetForPadding", useCompatPadding);
            ComposeNodeCalls.setField(background, "mInsetForRadius", preventCornerOverlap);
            ComposeNodeCalls.invoke(background, "updateBounds", new Class<?>[] {Rect.class}, (Object) null);
            background.invalidateSelf();
        }
        // Without compat padding, delegate.C receives zero in all four positions.
        if (!cardView.getUseCompatPadding()) {
            delegate.C(0, 0, 0, 0);
            return;
        }
        Drawable current = (Drawable) delegate.b;
        // Both values are read back from the drawable after the sync above, so they reflect any
        // update just made.
        float currentPadding = (float) ComposeNodeCalls.getField(current, "mPadding");
        float radius = (float) ComposeNodeCalls.getField(current, "mRadius");
        // Each result is rounded up, so 3.2 becomes 4. The horizontal value goes in the first and
        // third positions and the vertical value in the second and fourth.
        int horizontal = (int) Math.ceil((float) ComposeNodeCalls.invokeStatic(SHADOW, "calculateHorizontalPadding", PADDING_ARGS, currentPadding, radius,
                cardView.getPreventCornerOverlap()));
        int vertical = (int) Math.ceil((float) ComposeNodeCalls.invokeStatic(SHADOW, "calculateVerticalPadding", PADDING_ARGS, currentPadding, radius,
                cardView.getPreventCornerOverlap()));
        delegate.C(horizontal, vertical, horizontal, vertical);
    }

    /**
     * Installs this object as the request's interceptor, replacing any set earlier, so intercept
     * runs before the request is executed.
     */
    @Override
    public void initialize(HttpRequest request) {
        request.setInterceptor(this);
    }

    @Override
    public void intercept(HttpRequest request) throws IOException {
        boolean override;
        String method = request.getRequestMethod();
        boolean supported = false;
        if (method.equals("POST")) {
            override = false;
        } else if (method.equals("GET") && request.getUrl().build().length() > 2048) {
            override = true;
        } else {
            HttpTransport methodOverrideRules = request.getTransport();
            methodOverrideRules.getClass();
            if (methodOverrideRules.supportsMethod(method)) {
                supported = true;
            }
            override = !supported;
        }
        if (override) {
            String header = request.getRequestMethod();
            request.setRequestMethod("POST");
            request.getHeaders().set("X-HTTP-Method-Override", header);
            if (header.equals("GET")) {
                // Move the query parameters into the request body.
                GenericUrl newHeaders = request.getUrl().clone();
                // The clone is taken before getUrl().clear() below, so the form body still holds
                // the parameters after the URL loses them.
                UrlEncodedContent newRequestBody = new UrlEncodedContent(newHeaders);
                newHeaders.getClass();
                newRequestBody.setData(newHeaders);
                request.setContent(newRequestBody);
                request.getUrl().clear();
            } else {
                // A non-GET method that was rewritten gets EmptyContent only when it had no body,
                // so the POST always carries content. An existing body is kept.
                if (request.getContent() == null) {
                    request.setContent(new EmptyContent());
                }
            }
        }
    }

    @Override
    public void finish() {}

    /**
     * Both ints are ignored, and each call returns a new CounterImpl, so counters are never shared
     * between calls.
     */
    @Override
    public Counter createCounter(int n, int n2) {
        return new CounterImpl();
    }

    @Override
    public void onSettingsChanged(SettingsChange change) {
    }

    /**
     * Kinds 0, 1 and 2 return the objects read from their stores as they are. Kind 3 wraps a
     * boolean from zzaht, and any other kind, including 4, 16 and 27, wraps one from zzaio. Each
     * call creates a new Boolean, so compare these results with equals, not ==.
     */
    @Override
    public Object zza() {
        switch (kind) {
            case 0: {
                List flags = zzfy.a;
                return zzaif.b.get().K();
            }
            case 1: {
                List flags = zzfy.a;
                return ((zzaim) zzail.b.a.a).zza();
            }
            case 2: {
                List flags = zzfy.a;
                return zzags.b.get().zza();
            }
            case 3:
                return new Boolean(((zzahu) zzaht.b.a.a).zzb());
            default:
                return new Boolean(((zzaip) zzaio.b.a.a).zza());
        }
    }

    /**
     * Both of these constructors store only kind; the obj and scope arguments are not kept.
     */
    public ServiceDispatcher(Object obj, int i) {
        this.kind = i;
    }

    public ServiceDispatcher(Object obj, Scope scope, int i) {
        this.kind = i;
    }

    /**
     * Sets kind 27, which zza handles in its default branch.
     */
    public ServiceDispatcher(Context context) {
        this.kind = 27;
        context.getApplicationContext();
    }

    /**
     * Sets kind 16. It throws GeneralSecurityException when Tink reports that non-FIPS algorithms
     * are not allowed. SecretKeySpec rejects a null or empty key with IllegalArgumentException.
     * Neither the spec nor the provider is stored.
     */
    public ServiceDispatcher(byte[] keyBytes, Provider provider) throws GeneralSecurityException {
        this.kind = 16;
        if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
            throw new GeneralSecurityException("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
        }
        new SecretKeySpec(keyBytes, "AES");
    }

    // Rethrows the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable, checked or not, is
        // thrown as is. The RuntimeException return type lets callers write throw sneakyThrow(x),
        // although the method never returns.
        throw (T) thrown;
    }
}
