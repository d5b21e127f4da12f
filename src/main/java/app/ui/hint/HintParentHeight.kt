/*
 * Reads the current height of the hint view's parent. The parent must be an attached ViewGroup,
 * otherwise the cast throws.
 */
package app.ui.hint

import android.view.ViewGroup
import kotlin.jvm.functions.Function0

internal fun interface HintParentHeight : Function0<Int> {
    companion object {
        operator fun invoke(hint: HintPresenter): HintParentHeight {
            return HintParentHeight {
                (hint.hintView.parent as ViewGroup).height
            }
        }
    }
}
