/*
 * Records where each finger goes down and redraws, so the marks build up; nothing in this class
 * removes a stored point.
 */
package com.image.pdf.converter.SignPDF

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** The signature screen's marking surface: each touch leaves a circle where the finger went down. */
class CirclesDrawingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val circles = ArrayList<PointF>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLUE
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    /**
     * Returning true keeps the gesture's later events coming here, but only ACTION_DOWN adds a
     * point, so drags, lifts and a second finger leave no mark.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            circles.add(PointF(event.x, event.y))
            invalidate()
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        // Each stored point gets a blue ring with a 40-pixel radius.
        for (c in circles) canvas.drawCircle(c.x, c.y, 40f, paint)
    }
}
