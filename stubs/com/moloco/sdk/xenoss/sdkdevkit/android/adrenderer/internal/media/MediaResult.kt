// Stand-in for the Moloco SDK's media download result (Moloco is not served), for the members the
// R8-merged i8.g_2 (chunked media downloader) uses: h_2 = the usable file, f_2 = the failures it
// returns (e: the server answered 4xx, h: it answered 5xx).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import java.io.File

sealed interface i_2

class h_2(@JvmField val a: File) : i_2

enum class f_2 : i_2 { e, h }
