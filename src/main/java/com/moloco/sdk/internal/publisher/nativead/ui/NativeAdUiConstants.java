/*
 * Holds one shared u0.d_2 that is built once, at class load, around DefaultContentLambda.INSTANCE.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

public abstract class NativeAdUiConstants {
    public static final u0.d_2 defaultContent = new u0.d_2(1019496058, false, DefaultContentLambda.INSTANCE);
}
