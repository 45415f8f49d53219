/*
 * Overlays one frame captured from a local video once a completion flow turns true. Each attach
 * starts a scope that collects the flow and captures a frame at the provider's duration; the frame
 * is shown only if playback is still completed afterwards. Detaching cancels the scope, and the
 * view stays invisible when capture fails.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.moloco.sdk.internal.MolocoLogger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Shows a video frame as a static overlay once [isCompleted] becomes `true`.
 * Stays hidden if no frame can be extracted from [localMediaResourcePath].
 */
class FreezeFrameView(
    context: Context,
    private val localMediaResourcePath: String,
    private val durationProvider: () -> Long,
    private val isCompleted: StateFlow<Boolean>,
    private val frameCaptureTask: FrameCaptureTask = FrameCaptureTask(),
    private val dispatcher: CoroutineContext = Dispatchers.Main.immediate,
) : ImageView(context) {

    /**
     * The scope is created on each attach and is cancelled and cleared on detach. It is null while
     * detached, so a launch from a stale collector does nothing.
     */
    private var scope: CoroutineScope? = null

    internal var capturedFrame: Bitmap? = null
        private set
    /**
     * Stops repeated true emissions from starting a second capture while one is still in flight.
     */
    private var loading: Boolean = false

    init {
        isClickable = false
        isFocusable = false
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        scaleType = ImageView.ScaleType.FIT_CENTER
        visibility = INVISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val jobScope = CoroutineScope(SupervisorJob() + dispatcher)
        scope = jobScope
        jobScope.launch { observeCompletion() }
    }

    private suspend fun observeCompletion() {
        isCompleted.collect { completed ->
            if (completed && capturedFrame == null && !loading) {
                loading = true
                // The capture runs in its own child coroutine so the collector keeps receiving
                // emissions.
                scope?.launch { loadFrame() }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope?.cancel()
        scope = null
        // A cancelled capture never clears the in-flight flag, so it is cleared here to let a
        // reattach retry.
        loading = false
    }

    private suspend fun loadFrame() {
        val path = localMediaResourcePath
        val timestampMs = durationProvider()

        val frame = frameCaptureTask.capture(path, timestampMs)
        loading = false

        if (frame == null) {
            MolocoLogger.info("FreezeFrameOverlay", "[freeze] no frame extracted — overlay stays hidden")
            return
        }

        // Only show the frame if playback is still completed after extraction.
        if (!isCompleted.value) return

        // Storing the frame stops later true emissions from capturing again.
        capturedFrame = frame
        setImageBitmap(frame)
        visibility = VISIBLE
    }
}
