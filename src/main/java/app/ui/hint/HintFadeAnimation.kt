package app.ui.hint

import com.belritra.datacapture.core.ui.animation.b_2
import com.belritra.datacapture.core.ui.animation.d_2
import com.belritra.datacapture.core.ui.animation.e_2
import kotlin.jvm.functions.Function0

/**
 * Builds a Y-axis animation moving the hint view to the hintBackground position.
 */
internal fun interface HintFadeAnimation : Function0<d_2> {
    companion object {
        operator fun invoke(hint: HintPresenter): HintFadeAnimation {
            return HintFadeAnimation {
                d_2(hint.hintView, b_2.Y).apply {
                    l(e_2().apply {
                        e(1f)
                        g(200f)
                    })
                    // The target Y is read when the animation is built, not when it runs.
                    h(hint.hintBackground.toFloat())
                }
            }
        }
    }
}
