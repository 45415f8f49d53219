/*
 * Lazily builds one process-wide RateLimited from m0_2.q(context) and reuses it afterwards. The
 * volatile field and the second check inside the lock stop concurrent first calls from building it
 * twice, and later calls return without taking the lock.
 */
package app.sdk;

import android.content.Context;

import com.moloco.sdk.internal.publisher.m0_2;

public final class SdkHolder {

    public static volatile RateLimited cachedSdk;
    public static final SdkHolder INSTANCE = new SdkHolder();

    public static final RateLimited getSdk(Context context) {
        RateLimited cachedSdk;
        RateLimited cachedSdk2 = SdkHolder.cachedSdk;
        if (cachedSdk2 == null) {
            synchronized (INSTANCE) {
                cachedSdk = SdkHolder.cachedSdk;
                if (cachedSdk == null) {
                    context.getApplicationContext();
                    cachedSdk = m0_2.q(context);
                    SdkHolder.cachedSdk = cachedSdk;
                }
            }
            cachedSdk2 = cachedSdk;
        }
        return cachedSdk2;
    }
}
