/*
 * Declares drag callbacks for a child view. Subclasses decide capture, clamp both positions and
 * handle state, position and release events; edge size and drag range default to 0, and
 * onViewCaptured does nothing.
 */
package app.util;

import android.view.View;

public abstract class ViewDragCallback {
   public int getEdgeSize() {
      return 0;
   }

   public int getViewDragRange(View child) {
      return 0;
   }

   public abstract int clampViewPositionHorizontal(View child, int left);

   public abstract int clampViewPositionVertical(View child, int top);

   public abstract void onViewDragStateChanged(int state);

   public abstract void onViewPositionChanged(View child, int left, int top);

   public abstract void onViewReleased(View child, float xVelocity, float yVelocity);

   public void onViewCaptured(View child, int pointerId) {
   }

   public abstract boolean tryCaptureView(View child, int pointerId);
}
