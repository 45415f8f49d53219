// Stands in for the Moloco SDK's template ad (not served): only the fields callers read (b: its scope, d: its renderer).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad

class a_2(@JvmField val b: kotlinx.coroutines.CoroutineScope, @JvmField val d: Any?)
