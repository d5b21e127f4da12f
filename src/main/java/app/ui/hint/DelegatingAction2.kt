/*
 * Adapts any no-argument Unit function to this interface by calling it on invoke.
 */
package app.ui.hint

import kotlin.jvm.functions.Function0

internal fun interface DelegatingAction2 : Function0<Unit> {
    companion object {
        fun wrap(action: Function0<Unit>): DelegatingAction2 {
            return DelegatingAction2 { action() }
        }
    }
}
