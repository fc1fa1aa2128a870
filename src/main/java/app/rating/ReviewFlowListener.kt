/*
 * Serves as the OnCompleteListener of a review-info request, turning the completed Task into a
 * launchReviewFlow call on the held manager and activity.
 */
package app.rating

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/** Once the review request completes, the review flow starts on the activity. */
class ReviewFlowListener(
    private val manager: ReviewManager,
    private val activity: Activity,
    private val fragment: RatingFragment,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        // On failure nothing happens, since reading result from a failed task would throw.
        if (task.isSuccessful) {
            manager.launchReviewFlow(activity, task.result)
        }
    }
}
