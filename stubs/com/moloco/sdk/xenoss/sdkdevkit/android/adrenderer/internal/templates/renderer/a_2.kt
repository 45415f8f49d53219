// Stands in for Moloco SDK's template renderer listener (R8 name a_2; not served); only passed on.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer

class a_2
