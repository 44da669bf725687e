/*
 * A progress bar that spins its drawable without end through a view rotation tied to visibility.
 * After inflation it swaps in the circular_progress drawable and starts the spin. setVisibility
 * restarts the spin for VISIBLE and clears it for any other value.
 */
package com.norvino.smartsky.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ProgressBar
import com.norvino.smartsky.R

/**
 * A custom progress view which rotates its progress drawable continuously.
 * The view overrides the visibility attribute to change the rotation behavior.
 */

class CircularProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int=0) :
    ProgressBar(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Rotating from -720 to 0 degrees makes two full clockwise turns in each 4000 ms cycle.
         */
        private const val ROTATION_ANGLE = -720f
        private const val START_ANGLE = 0f
        private const val PIVOT:Float=0.5f
        private const val DURATION : Long = 4000
    }

    private val animationDuration: Long = DURATION


    override fun onFinishInflate() {
        super.onFinishInflate()
        progressDrawable = resources.getDrawable(R.drawable.circular_progress)
        startRotation()

    }

    private fun startRotation() {
        // Drops any running rotation so the new one always starts again from -720 degrees.
        clearAnimation()
        val rotate =
            RotateAnimation(ROTATION_ANGLE, START_ANGLE, Animation.RELATIVE_TO_SELF, PIVOT, Animation.RELATIVE_TO_SELF, PIVOT).apply {
                duration = animationDuration
                repeatCount = Animation.INFINITE
                // A linear interpolator keeps the speed constant across repeats, so there is no
                // slowdown at each cycle boundary.
                interpolator = LinearInterpolator()
            }
        startAnimation(rotate)
    }

    fun stopRotation() {
        clearAnimation()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) startRotation() else stopRotation()
    }
}
