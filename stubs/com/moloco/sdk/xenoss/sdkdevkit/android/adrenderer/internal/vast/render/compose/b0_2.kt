// Stand-in for the Moloco SDK's R8-renamed ad container view (not served): a plain FrameLayout, no network.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import android.content.Context
import android.widget.FrameLayout

class b0_2(context: Context) : FrameLayout(context)
