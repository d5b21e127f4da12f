package app.ui.hint

import kotlin.jvm.functions.Function0

/**
 * Invoking this calls update on the target controller.
 */
internal class InvokeOwnerAction(private val target: HintController2) :
    Function0<Unit> by target::update
