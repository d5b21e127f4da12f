/*
 * Moves its state machine into ReadyState and dispatches the change.
 */
package net.evnodor

internal class ReadyStateAction(private val owner: HttpsRequestStateMachine) : () -> Unit {

    override fun invoke() {
        owner.state = ReadyState
        owner.dispatch()
    }
}
