/*
 * Marks a download as successful and carries the file written to disk.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import java.io.File

class DownloadedFile(val file: File) : DownloadResult()
