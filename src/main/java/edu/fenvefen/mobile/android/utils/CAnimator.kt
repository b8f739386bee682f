/*
 * Animates a view's height to show or hide it: expandOrCollapseView picks expand or collapse, and
 * each builds a one-off Animation whose applyTransformation sets layoutParams.height on every
 * frame and calls requestLayout. Both durations scale with the height in dp at 8 ms per dp. The
 * only state is the captured finalHeight and the view.
 */
package edu.fenvefen.mobile.android.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

object CAnimator {

    /**
     * Class to animate views
     */

    fun expandOrCollapseView(v: View, flag: Boolean) {

        Util.trace("Interpolate expand = $flag")
        if (flag) {
            expand(v)
        } else {
            collapse(v)
        }
    }

    fun collapse(v: View) {
        v.invalidate()
        // Read from the last measure pass. If the view was never measured this is 0, which gives a
        // zero duration.
        val finalHeight = v.measuredHeight

        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                if (interpolatedTime >= 1f) {
                    v.visibility = View.GONE
                    v.animation = null
                } else {
                    val params = v.layoutParams
                    // Shrinks linearly: with finalHeight 300 and interpolatedTime 0.5, the height
                    // becomes 300 - 150 = 150.
                    params.height = finalHeight - (finalHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // Collapse speed of 1dp per 8ms
        a.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                v.visibility = View.GONE
                v.animation = null
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        // Division is done in Float because density is a Float: 300 px at density 2.0 is 150 dp,
        // and 150 times 8 gives 1200 ms.
        val tempo = ((finalHeight / v.context.resources.displayMetrics.density *
                8).toLong())
        Util.trace("Interpolate duration $tempo")
        a.duration = tempo
        v.startAnimation(a)
    }

    fun expand(v: View) {
        // Measures at the parent's exact width with unbounded height to get the full content
        // height. The parent must be a View or the cast throws.
        v.measure(
            View.MeasureSpec.makeMeasureSpec(
                (v.parent as View).width, View.MeasureSpec.EXACTLY
            ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val finalHeight = v.measuredHeight

        v.layoutParams.height = 1
        v.visibility = View.VISIBLE

        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                v.layoutParams.height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (finalHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // Expansion speed of 1dp per 8ms
        a.duration = (finalHeight / v.context.resources.displayMetrics.density * 8).toLong()
        v.startAnimation(a)
    }
}
