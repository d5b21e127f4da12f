/*
 * Returns the negated hint view height; for example, 48 px gives -48f, and 0 before layout.
 */
package app.ui.hint

import kotlin.jvm.functions.Function0

internal fun interface HintOffsetY : Function0<Float> {
    companion object {
        operator fun invoke(hint: HintPresenter): HintOffsetY = HintOffsetY {
            -hint.hintView.height.toFloat()
        }
    }
}
