// Stands in for Moloco's ad view holder (R8 name v0_2; not served): the scope its touch tasks run in.
package com.moloco.sdk.internal.publisher

import kotlinx.coroutines.CoroutineScope

class v0_2(@JvmField val s: CoroutineScope)
