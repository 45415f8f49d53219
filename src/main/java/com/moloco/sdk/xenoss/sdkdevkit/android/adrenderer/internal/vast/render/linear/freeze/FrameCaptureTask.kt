/*
 * Grabs one video frame at a millisecond timestamp from a local media path on a background
 * dispatcher, returning null and logging when the grab throws.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.moloco.sdk.internal.MolocoLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Performs a single blocking [MediaMetadataRetriever] frame grab on [dispatcher]. */
class FrameCaptureTask(val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    suspend fun capture(path: String, timestampMs: Long): Bitmap? = withContext(dispatcher) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            // Milliseconds become microseconds for the retriever, e.g. 2500 ms becomes 2,500,000;
            // the closest option asks for the nearest frame.
            retriever.getFrameAtTime(timestampMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST)
        } catch (e: Exception) {
            MolocoLogger.warn("VideoFrameExtractor", "Failed to extract freeze frame at ${timestampMs}ms", e)
            null
        } finally {
            // A failing release cannot replace the returned result.
            runCatching { retriever.release() }
        }
    }
}
