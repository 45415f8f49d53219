// Stand-in for the Moloco SDK's R8-renamed ad-view lifecycle observer (not served): observes nothing, no network.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import androidx.lifecycle.DefaultLifecycleObserver

class w_2(val view: Any?, val kind: Int) : DefaultLifecycleObserver
