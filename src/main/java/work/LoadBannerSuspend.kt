/*
 * Swaps a new banner into a container. The view returned by container.d() is emptied and given the
 * payload's size. Its minimum height and width are set to that size converted from dp to pixels,
 * and then the payload's view is attached.
 */
package work

import ads_mobile_sdk.ck1
import ads_mobile_sdk.f01
import ads_mobile_sdk.l5_2

import android.util.TypedValue
import android.view.ViewGroup

import androidx.work.CoroutineWorker

import kotlin.math.ceil

suspend fun runWork(rateLimited: RateLimited, worker: CoroutineWorker) {
    rateLimited.future.set(throw IllegalStateException("Not implemented"))
}

suspend fun loadBanner(ad: ck1?, container: l5_2, payload: ck1) {
    ad?.o?.f()
    container.d().apply {
        removeAllViews()
        val newSize = payload.m()
        a = newSize

        // ceil rounds up so the minimum never falls short of the dp size; for example, 50 dp at
        // density 2.75 gives 137.5 px, which is stored as 138.
        minimumHeight = ceil(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                newSize.height.toFloat(),
                context.resources.displayMetrics
            )
        ).toInt()

        minimumWidth = ceil(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                newSize.width.toFloat(),
                context.resources.displayMetrics
            )
        ).toInt()

        payload.n.let { loadedView ->
            loadedView.parent?.let { viewParent ->
                if (viewParent is ViewGroup) {
                    val responseId = (container.u.a("The backing field has not yet been initialized.") as ck1).responseInfo.b()
                    f01.c("Banner view provided from $responseId already has a parent view. Removing its old parent.", null)
                    viewParent.removeView(loadedView)
                }
            }
            addView(loadedView)
        }
    }
}
