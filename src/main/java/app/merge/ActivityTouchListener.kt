/*
 * One touch listener serves four different screens and picks its behaviour from callingCode,
 * casting activity and callingObject to the types that branch expects. Code 0 starts a drag on a
 * file list row when the owning screen allows reordering. Code 1 maps a finger lift in screen
 * coordinates to one of five tabs. Code 2 shows a focus marker on press and asks the camera to
 * focus and meter at the lifted point. Any other code forwards the event to a draggable signature
 * view and tells the sign screen when the gesture ends.
 */
package app.merge

import androidx.core.content.ContextCompat
import android.graphics.PointF
import android.util.Log
import android.view.MotionEvent
import android.view.View
import app.camera.actions.CameraFutureRunnable
import app.signature2.DraggableSignView
import com.image.pdf.converter.MergePDF.FileSelectionActivity
import com.image.pdf.converter.MergePDF.MergeActivity
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity
import pdf.scanner.docscanner.scannerapp.free.utils.CenteringTabLayout
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.SurfaceOrientedMeteringPointFactory

/**
 * activity and callingObject are typed Any because their real types depend on callingCode: adapter
 * and view holder for 0, camera screen and tab layout for 1, camera screen and preview view for 2,
 * signature view and sign screen otherwise. A mismatched pair throws ClassCastException at the
 * cast.
 */
class ActivityTouchListener(

    val activity: Any,
    val callingCode: Int,
    val callingObject: Any,

    ) : View.OnTouchListener {

    /**
     * Returning false lets the touched view keep handling the event. Returning true consumes it
     * and keeps the rest of the gesture coming to this listener.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {

        if (callingCode == 0) {

            val fileListAdapter = activity as FileListAdapter
            val holder: FileItemViewHolder = callingObject as FileItemViewHolder


            // The drag starts on the press itself rather than on a long press, so touching the row
            // lifts it into the ItemTouchHelper at once.
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                val dragListener = fileListAdapter.dragStartListener

                if (dragListener != null) {
                    val startDragListener = dragListener as ActivityDragStartListener
                    val parentActivity = startDragListener.target

                    // The drag listener's position decides which screen owns the list. A value of
                    // 0 means FileSelectionActivity, which allows dragging only outside
                    // normalMode. Any other value means MergeActivity, which blocks dragging while
                    // an action mode is open.
                    if (startDragListener.position == 0) {

                        if (!(parentActivity as FileSelectionActivity).normalMode)
                            parentActivity.itemTouchHelper?.startDrag(holder)

                    } else {
                        if ((parentActivity as MergeActivity).actionMode == null)
                            parentActivity.itemTouchHelper?.startDrag(holder)
                    }
                }
            }

            // Not consuming the event lets the row still receive its normal clicks.
            return false
        } else if (callingCode == 1) {
            val cameraActivity: CameraActivity = activity as CameraActivity
            val tabLayout: CenteringTabLayout? = callingObject as CenteringTabLayout?
            val touchX: Int = event.getRawX().toInt()
            val touchY: Int = event.getRawY().toInt()

            // Tab selection runs only on a lift, and only while permissionChecked is false.
            if (event.getAction() == MotionEvent.ACTION_UP && !cameraActivity.permissionChecked) {

                cameraActivity.permissionChecked = false

                // Select the tab whose view contains the touch point
                if (cameraActivity.isPointInView(
                        tabLayout?.getTabAt(0)?.view!!,
                        touchX,

                        touchY
                    )
                ) {
                    // Tabs are tested in index order 0 to 4, and only the first hit is selected. A
                    // point outside all five selects nothing. Because of the !!, each tab up to
                    // the matching one must exist when its check is reached.
                    tabLayout?.selectTab(
                        tabLayout.getTabAt(0),
                        true
                    )
                } else if (cameraActivity.isPointInView(
                        tabLayout?.getTabAt(1)?.view!!,
                        touchX,
                        touchY
                    )
                ) {
                    tabLayout?.selectTab(
                        tabLayout.getTabAt(1),
                        true
                    )
                } else if (cameraActivity.isPointInView(
                        tabLayout?.getTabAt(2)?.view!!,
                        touchX,
                        touchY
                    )
                ) {
                    tabLayout?.selectTab(
                        tabLayout.getTabAt(2),
                        true
                    )
                } else if (cameraActivity.isPointInView(
                        tabLayout?.getTabAt(3)?.view!!,
                        touchX,
                        touchY
                    )
                ) {
                    tabLayout?.selectTab(
                        tabLayout.getTabAt(3),
                        true
                    )
                } else if (cameraActivity.isPointInView(
                        tabLayout?.getTabAt(4)?.view!!,
                        touchX,
                        touchY
                    )
                ) {
                    tabLayout?.selectTab(
                        tabLayout.getTabAt(4),
                        true
                    )
                }
            }

            Log.e(
                "ContentValues", "onCreate: " + touchX + "   " + touchY + "    " +
                        cameraActivity.permissionChecked
            )

            // Returning false lets the tab layout process the same touch itself.
            return false
        }
        else if (callingCode == 2) {

            val cameraActivity : CameraActivity = activity as CameraActivity
            val view : View = callingObject as View

            if (event.action == MotionEvent.ACTION_DOWN) {
                // Any pending resetMetering callback is removed, so an earlier scheduled reset
                // cannot run in the middle of a new focus tap.
                cameraActivity.handler.removeCallbacks(cameraActivity.resetMetering)

                // Bringing the marker to the front keeps it drawn above the camera preview.
                cameraActivity.mFocusView!!.bringToFront()

                val context = cameraActivity.getBaseContext()
                cameraActivity.mFocusView!!.setBackground(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_focus
                    )
                )
                cameraActivity.mFocusView!!.setVisibility(View.VISIBLE)
                cameraActivity.mFocusView!!.getX()
                event.rawX
                cameraActivity.mFocusView!!.getY()
                event.rawY
                cameraActivity.mFocusView!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        cameraActivity,
                        R.color.org_white
                    )
                )
                // Subtracting half the size centres the marker on the finger. For example, rawX
                // 500 with a 120-wide marker puts its left edge at 440.
                cameraActivity.mFocusView!!.setX(event.rawX - cameraActivity.mFocusView!!
                    .getWidth() / 2)
                cameraActivity.mFocusView!!.setY(event.rawY - cameraActivity.mFocusView!!
                    .getHeight() / 2)
            } else if(event.action == MotionEvent.ACTION_UP) {


                // The lift uses view-local coordinates divided by the view size to get fractions
                // from 0 to 1. For example, a lift at (540, 960) in a 1080x1920 preview gives
                // (0.5, 0.5).
                val viewWidth = view.width.toFloat()
                val viewHeight = view.height.toFloat()

                val x: Float = event.getX()
                val y: Float = event.getY()

                val normalizedPoint: PointF = PointF(x / viewWidth, y / viewHeight)
                // A factory of width and height 1.0 takes the fractions as they are. The 0.15 sets
                // the metering area to that fraction of the frame.
                val point = SurfaceOrientedMeteringPointFactory(1.0F, 1.0F).createPoint(
                    normalizedPoint.x,
                    normalizedPoint.y,
                    0.15F
                )
                val action = FocusMeteringAction.Builder(point)
                // After 5000 ms the focus and metering request is cancelled automatically.
                action.setAutoCancelDuration(TimeUnit.SECONDS.toMillis(5L), TimeUnit.MILLISECONDS)
                val focusMeteringAction: FocusMeteringAction = action.build()
                // The !! requires cameraInfo to be set by the first lift, or this line throws.
                val future = cameraActivity.cameraInfo?.cameraControl!!.startFocusAndMetering(focusMeteringAction)
                Log.e("ContentValues", "bindPreview: future not null")
                // CameraFutureRunnable, with code 1, runs on the main thread once the focus result
                // completes.
                future.addListener(
                    CameraFutureRunnable(
                        cameraActivity,
                        future, 1
                    ), ContextCompat.getMainExecutor(cameraActivity)
                )
            } else {
                // Moves and other actions are left unconsumed.
                return false
            }
            // DOWN must be consumed here, or Android stops delivering the rest of the gesture and
            // the UP branch never runs.
            return true
        }
        else{
            val draggableView = activity as DraggableSignView?
            val signActivity = callingObject as SignActivity
            draggableView!!.setResizeAreaTouch(true)

            // Every event, including the first press, is forwarded to the signature view's own
            // touch handling.
            draggableView.onTouchEvent(event)

            if (event.action == MotionEvent.ACTION_UP
                || event.action == MotionEvent.ACTION_CANCEL
            ) {
                // Both lift and cancel end the gesture, so the sign screen is told in either case.
                // It receives the touched view's id and the signature view.
                signActivity.onSignatureTouchEnded(view.id, draggableView)

            }
            // Always consuming keeps the whole gesture flowing to the signature view.
            return true
        }
    }
}
