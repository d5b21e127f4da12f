/*
 * Builds an action that makes the hint view invisible, keeping its layout space, and then runs
 * onEnd.
 */
package app.ui.hint

import android.view.View
import com.belritra.datacapture.core.internal.module.ui.hint.HintView
import kotlin.jvm.functions.Function0

internal fun interface HideHintAction : Function0<Unit> {
    companion object {
        operator fun invoke(view: HintView, onEnd: Function0<Unit>): HideHintAction {
            return HideHintAction {
                view.visibility = View.INVISIBLE
                onEnd()
            }
        }
    }
}
