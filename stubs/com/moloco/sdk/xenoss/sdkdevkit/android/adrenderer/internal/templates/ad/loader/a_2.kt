// Stands in for the Moloco SDK's template ad loader (not served): holds the ad markup; loads nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader

class a_2(val content: String, val scope: kotlinx.coroutines.CoroutineScope, val renderer: Any?)
