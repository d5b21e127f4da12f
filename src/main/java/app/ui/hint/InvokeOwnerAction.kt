/*
 * Invoking it calls update on the controller captured at construction.
 */
package app.ui.hint


internal class InvokeOwnerAction(private val target: HintController2) :
    Function0<Unit> by target::update
