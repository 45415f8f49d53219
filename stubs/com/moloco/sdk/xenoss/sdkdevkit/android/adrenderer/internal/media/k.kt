// Stand-in for the Moloco SDK's media download config (Moloco is not served), for the member that
// the R8-merged i8.g_2 (chunked media downloader) reads: a = the chunk size in bytes.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

class k(@JvmField val a: Int)
