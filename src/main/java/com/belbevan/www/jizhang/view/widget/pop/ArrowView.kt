/*
 * Draws a V-shaped chevron of two round-capped grey strokes and animates its tip height between
 * pointed and flat. onSizeChanged records the full tip height once, onDraw draws both strokes from
 * the top corners to a middle point at currentHeight, and startArrowAnimation animates
 * currentHeight over 100 ms, redrawing on each frame. The valueAnimator field is shared between
 * calls: while it is set, requests to flatten are ignored, and the end listener clears it.
 */
package com.belbevan.www.jizhang.view.widget.pop

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class ArrowView constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
    View(context, attrs, defStyle) {
    private val paint = Paint()

    //箭头高度
    private var arrowHeight = 0f
    //当期高度
    private var currentHeight = -1f
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        paint.color = Color.parseColor("#dcdcdc")
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = 10f
        paint.style=Paint.Style.STROKE
    }

    private var valueAnimator: ValueAnimator? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Set only from the first non-zero height; later size changes keep it. With h = 60 and
        // paddingBottom = 10 the tip sits at 50.
        if(arrowHeight == 0f && h != 0){
            arrowHeight = h.toFloat() - paddingBottom .toFloat()
       }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A negative height counts as unset, so the first draw shows the full arrow.
        if(currentHeight < 0f) currentHeight = arrowHeight
        // The tip x is the middle of the padded width: width 100 with 10 padding each side gives
        // 10 + 80 / 2 = 50.
        canvas?.drawLine((paddingLeft).toFloat(),(paddingTop).toFloat(),(paddingLeft + (width.toFloat()  - paddingLeft - paddingRight)/2),currentHeight,paint)
        canvas?.drawLine((paddingLeft + (width.toFloat()  - paddingLeft - paddingRight)/2),currentHeight,(width-paddingRight).toFloat(),
           (paddingTop).toFloat(),paint)
    }
    /**
     * true animates to arrowHeight (pointed), false to paddingTop (flat at the top); flatten
     * requests are dropped while an animator exists, pointed requests restart it. Heights are
     * truncated to Int.
     */
    fun startArrowAnimation(isArrow: Boolean) {
        if (valueAnimator != null && !isArrow) {
            return
        }
        valueAnimator?.cancel()
        valueAnimator = if (isArrow) {
            ValueAnimator.ofInt(currentHeight.toInt(), arrowHeight.toInt())
        } else if (!isArrow) {
            ValueAnimator.ofInt(currentHeight.toInt(), paddingTop)
        } else {
            null
        }
        valueAnimator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                currentHeight = (animation.animatedValue as Int).toFloat()
                invalidate()
            }
        })
        valueAnimator?.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                // Clearing the field lets a later flatten request pass the guard.
                valueAnimator = null
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        valueAnimator?.duration = 100
        valueAnimator?.start()
    }

}
