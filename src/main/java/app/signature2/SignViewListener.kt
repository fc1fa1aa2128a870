package app.signature2

import android.view.MotionEvent

/** Receives the touches of a placed signature view. */
interface SignViewListener {
    fun onSignatureTouch(view: DraggableSignView, event: MotionEvent)
}
