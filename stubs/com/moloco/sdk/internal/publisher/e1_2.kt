// Stands in for the Moloco SDK's fullscreen show listener (not served); c is told why showing failed;
// a (skipped or not), b and c() are the VAST ad's completion reports (no-ops).
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2

fun interface e1_2 {
    fun c(error: c_2)

    fun a(skipped: Boolean) {}

    fun b() {}

    fun c() {}
}
