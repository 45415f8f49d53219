package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk

import android.app.Application
import android.graphics.Rect
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InViewEventEmitterTest {
    @Test
    fun stoppingAStartedCheckReportsOutViewOnce() {
        val outViews = mutableListOf<Boolean>()
        val emitter = InViewEventEmitter(
            View(RuntimeEnvironment.getApplication()), 0.5f, 10f,
            object : InViewEventEmitter.OnInView {
                override fun callback(isVisible: Boolean, targetViewRect: Rect, appVisibleRect: Rect) {}
            },
            object : InViewEventEmitter.OnOutView {
                override fun callback(isVisible: Boolean, targetViewRect: Rect, appVisibleRect: Rect) {
                    outViews += isVisible
                }
            },
            false,
        )
        emitter.start()
        emitter.stop()
        emitter.stop()
        assertEquals(listOf(false), outViews)
    }
}
