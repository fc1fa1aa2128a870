package n5

import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import x8.ReviewContextWrapper

/** Play's in-app review manager, built on the wrapper's context. */
class ReviewClient(wrapper: ReviewContextWrapper) : ReviewManager by ReviewManagerFactory.create(wrapper.context)
