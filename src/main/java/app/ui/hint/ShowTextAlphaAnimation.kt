/*
 * Each invocation builds a new spring animation on the hint view's alpha. It starts fully
 * transparent and is critically damped with a stiffness of 200, so it settles without overshoot.
 */
package app.ui.hint

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

internal class ShowTextAlphaAnimation(private val hint: HintPresenter) :
    Function0<SpringAnimation> by {
        SpringAnimation(hint.hintView, DynamicAnimation.ALPHA).apply {
            setSpring(SpringForce().apply {
                setDampingRatio(1f)
                setStiffness(200f)
            })
            setStartValue(0f)
        }
    }
