/*
 * Re-exposes NativeAdUiConstants.defaultContent as content, so both names refer to the same
 * object.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

public abstract class NativeAdUiTheme {
    public static final u0.d_2 content = NativeAdUiConstants.defaultContent;
}
