// Stand-in for the Moloco SDK's native ad asset base (Moloco is not served): the asset id and
// whether the ad requires it, as NativeTextAsset passes them.
package com.moloco.sdk.internal.publisher.nativead.model;

public abstract class NativeAsset {
    public final int id;
    public final boolean required;

    protected NativeAsset(int id, boolean required) {
        this.id = id;
        this.required = required;
    }
}
