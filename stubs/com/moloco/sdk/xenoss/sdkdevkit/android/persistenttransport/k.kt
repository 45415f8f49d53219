// Stand-in for the Moloco SDK's persistent tracking-URL transport (Moloco is not served): the
// R8-merged i8.g_2 (kind 9) only stores it, so no member is needed; it sends nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

interface k
