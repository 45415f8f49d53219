/*
 * A native asset that carries a text string and passes its numeric id and required flag up to
 * NativeAsset.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

public final class NativeTextAsset extends NativeAsset {
    public final String text;

    public NativeTextAsset(String text, int id, boolean required) {
        super(id, required);
        this.text = text;
    }
}
