/*
 * Holds the four values of a prewarm request as an immutable value object, with equality, hashing
 * and a readable string built from all four. The package name, referrer and query map must be
 * non-null, because equals, hashCode and toString dereference them; only windowToken may be null.
 */
package app.ads;

import ads_mobile_sdk.n_2;
import ads_mobile_sdk.v7_2;

import android.os.IBinder;

import java.util.Map;

/** Data class for Prewarm Request. */
public final class PrewarmRequest {
    public final String targetAppPackageName;

    public final String referrer;

    public final Map extraQueryParams;

    public final IBinder windowToken;

    public PrewarmRequest(String targetAppPackageName, String referrer, Map extraQueryParams, IBinder windowToken) {
        this.targetAppPackageName = targetAppPackageName;
        this.referrer = referrer;
        this.extraQueryParams = extraQueryParams;
        this.windowToken = windowToken;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PrewarmRequest) {
            PrewarmRequest prewarmRequest = (PrewarmRequest) o;
            if (this.targetAppPackageName.equals(prewarmRequest.targetAppPackageName) && this.referrer.equals(prewarmRequest.referrer) && this.extraQueryParams.equals(prewarmRequest.extraQueryParams)) {
                // A null window token equals only another null token; otherwise the tokens are
                // compared with equals.
                if (this.windowToken != null) {
                    if (this.windowToken.equals(prewarmRequest.windowToken)) {
                        return true;
                    }
                } else if (prewarmRequest.windowToken == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by XOR and then multiplied by 1000003, so equal requests always
        // hash alike; a null windowToken contributes 0, which keeps hashing consistent with
        // equals.
        int hashCode = ((((this.targetAppPackageName.hashCode() ^ 1000003) * 1000003) ^ this.referrer.hashCode()) * 1000003) ^ this.extraQueryParams.hashCode();
        return (hashCode * 1000003) ^ (this.windowToken == null ? 0 : this.windowToken.hashCode());
    }

    @Override
    public String toString() {
        String obj = this.extraQueryParams.toString();
        // String.valueOf renders a null token as "null" instead of throwing.
        String valueOf = String.valueOf(this.windowToken);
        StringBuilder sb = new StringBuilder();
        sb.append("HsdpPrewarmRequest{targetAppPackageName=");
        sb.append(this.targetAppPackageName);
        sb.append(", referrer=");
        v7_2.o(sb, this.referrer, ", extraQueryParams=", obj, ", windowToken=");
        return n_2.t(sb, valueOf, "}");
    }
}
