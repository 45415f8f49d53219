// Stand-in for the Moloco SDK's media download result (Moloco is not served): the base that
// DownloadedFile, its success case, extends.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

abstract class DownloadResult
