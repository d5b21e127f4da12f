package app.ui.hint

import kotlin.jvm.functions.Function0

/**
 * Action that does nothing, for places where a callback is required.
 */
internal val NoOpAction: Function0<Unit> = {}
