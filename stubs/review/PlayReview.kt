package review

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for the Play Store's in-app review service (no Play Store here): the review library's
 * own FakeReviewManager, whose review flow completes at once. Every run of the app gets it,
 * through Robolectric's configuration (src/test/resources/robolectric.properties).
 * [launchedFlows] counts the review cards the Play Store would have shown.
 */
@Implements(ReviewManagerFactory::class)
class PlayReview {
    companion object {
        var launchedFlows = 0

        @JvmStatic
        @Implementation
        fun create(context: Context): ReviewManager = object : FakeReviewManager(context) {
            override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> {
                launchedFlows++
                return super.launchReviewFlow(activity, reviewInfo)
            }
        }
    }
}
