/*
 * Moves its state machine into IdleState and dispatches the change.
 */
package net.evnodor

internal class IdleStateAction(private val owner: HttpsRequestStateMachine) : () -> Unit {

    override fun invoke() {
        owner.state = IdleState
        owner.dispatch()
    }

}
