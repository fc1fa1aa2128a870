package animations

import android.view.View

/** animation.AnimationRunnable under the package the sign screen's progress poller imports. */
class AnimationRunnable(view: View, kind: Int) : animation.AnimationRunnable(view, kind)
