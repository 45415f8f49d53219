// Stands in for the Moloco SDK's (not served) VAST tracking-event sender, R8 name vast.l1_2: a
// type only; the stand-in sends nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

interface l1_2
