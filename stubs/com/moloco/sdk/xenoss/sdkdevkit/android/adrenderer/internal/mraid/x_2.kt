// Stand-in for a Moloco SDK internal (not served): an MRAID call from the ad's web side; a its name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

class x_2(@JvmField val a: String)
