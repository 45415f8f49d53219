// Stand-in for the next-gen Google Mobile Ads SDK's merged task listener `g8_2` (not served; the
// name is an R8 collision rename). Only the kind the app builds is written: kind 13, the Play
// In-App Review request (MainActivity), launches the review flow once the request succeeds.
package ads_mobile_sdk

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class g8_2(private val kind: Int, private val first: Any?, private val second: Any?) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (kind == 13 && task.isSuccessful) {
            (first as ReviewManager).launchReviewFlow(second as Activity, task.result)
        }
    }
}
