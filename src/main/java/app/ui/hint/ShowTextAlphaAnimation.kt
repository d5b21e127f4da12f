package app.ui.hint

import com.belritra.datacapture.core.ui.animation.b_2
import com.belritra.datacapture.core.ui.animation.d_2
import com.belritra.datacapture.core.ui.animation.e_2
import kotlin.jvm.functions.Function0

/**
 * Builds an alpha animation on the hint view toward fully transparent.
 */
internal class ShowTextAlphaAnimation(private val hint: HintPresenter) :
    Function0<d_2> by {
        d_2(hint.hintView, b_2.ALPHA).apply {
            l(e_2().apply {
                e(1f)
                // Same 200f setting as the fade animation, so both run alike.
                g(200f)
            })
            h(0f)
        }
    }
