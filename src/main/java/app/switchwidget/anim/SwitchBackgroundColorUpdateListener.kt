/*
 * Copies each animated Int colour value to the StickySwitch slider background, so the animator
 * must produce Int values.
 */
package app.switchwidget.anim

import android.animation.ValueAnimator
import io.ghyeok.stickyswitch.widget.StickySwitch

class SwitchBackgroundColorUpdateListener(
    private val stickySwitch: StickySwitch
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Int
        stickySwitch.setSliderBackgroundColor(value)
    }
}
