/*
 * Creates a new spring animation on the hint view's Y position each time it is invoked. The start
 * value comes from the presenter's hintBackground.
 */
package app.ui.hint

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import kotlin.jvm.functions.Function0

internal fun interface HintFadeAnimation : Function0<SpringAnimation> {
    companion object {
        operator fun invoke(hint: HintPresenter): HintFadeAnimation {
            return HintFadeAnimation {
                // The damping ratio of 1 gives no overshoot, and the stiffness of 200 gives a slow
                // settle. No final position is set here, so the caller must supply one before
                // starting.
                SpringAnimation(hint.hintView, DynamicAnimation.Y).apply {
                    setSpring(SpringForce().apply {
                        setDampingRatio(1f)
                        setStiffness(200f)
                    })
                    setStartValue(hint.hintBackground.toFloat())
                }
            }
        }
    }
}
