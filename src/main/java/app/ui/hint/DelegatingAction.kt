/*
 * Adapts an InvokeOwnerAction to this interface; invoking the wrapper runs the owner's update.
 */
package app.ui.hint

import kotlin.jvm.functions.Function0

internal fun interface DelegatingAction : Function0<Unit> {
    companion object {
        fun wrap(action: InvokeOwnerAction): DelegatingAction {
            return DelegatingAction { action() }
        }
    }
}
