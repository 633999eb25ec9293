/*
 * Copies each animated Float value to the StickySwitch icon alpha, so the animator must produce
 * Float values.
 */
package app.switchwidget.anim

import android.animation.ValueAnimator
import io.ghyeok.stickyswitch.widget.StickySwitch

class SwitchIconAlphaUpdateListener(
    private val stickySwitch: StickySwitch
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Float
        stickySwitch.setIconAlpha(value)
    }
}
