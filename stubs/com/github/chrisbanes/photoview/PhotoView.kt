// Stand-in for PhotoView (com.github.chrisbanes.photoview is not served): an ImageView that zooms
// with a pinch or setScale, between minimumScale and maximumScale, with the members this app calls.
package com.github.chrisbanes.photoview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class PhotoView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    var minimumScale = 1f
    var maximumScale = 3f
    var zoomTransitionDuration = 200
    private var outsidePhotoTapListener: OnOutsidePhotoTapListener? = null
    private var matrixChangeListener: OnMatrixChangedListener? = null

    /** The zoom: 1 shows the image fitted in the view. */
    val scale get() = scaleX

    private val pinch = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            setScale(scale * detector.scaleFactor, false)
            return true
        }
    })

    private val taps = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (!displayRect().contains(e.x, e.y)) outsidePhotoTapListener?.onOutsidePhotoTap(this@PhotoView)
            return true
        }
    })

    fun setScale(scale: Float, animate: Boolean) {
        // The scale is clamped here. PhotoView's own setScale throws IllegalArgumentException for
        // a scale outside the minimum and maximum.
        val s = scale.coerceIn(minimumScale, maximumScale)
        if (animate) {
            animate().scaleX(s).scaleY(s).setDuration(zoomTransitionDuration.toLong())
                .withEndAction { matrixChangeListener?.onMatrixChanged(displayRect()) }
        } else {
            // The whole view is scaled. PhotoView instead keeps the view's size and zooms the
            // image through its matrix.
            scaleX = s
            scaleY = s
            matrixChangeListener?.onMatrixChanged(displayRect())
        }
    }

    /** Where the image stands in the view, before the zoom. */
    private fun displayRect(): RectF {
        val rect = RectF(drawable?.bounds ?: return RectF())
        imageMatrix.mapRect(rect)
        rect.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        return rect
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        pinch.onTouchEvent(event)
        taps.onTouchEvent(event)
        return true
    }

    fun setOnOutsidePhotoTapListener(listener: OnOutsidePhotoTapListener) {
        outsidePhotoTapListener = listener
    }

    fun setOnMatrixChangeListener(listener: OnMatrixChangedListener) {
        matrixChangeListener = listener
    }

    fun interface OnOutsidePhotoTapListener {
        fun onOutsidePhotoTap(imageView: ImageView)
    }

    fun interface OnMatrixChangedListener {
        fun onMatrixChanged(rect: RectF)
    }
}
