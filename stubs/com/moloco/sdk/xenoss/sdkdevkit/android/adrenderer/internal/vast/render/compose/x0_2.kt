// Stand-in for Moloco's R8-renamed VAST compose holder (vast.render.compose.x0): b is its click callback. Not served, no network.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

class x0_2(val b: () -> Unit)
