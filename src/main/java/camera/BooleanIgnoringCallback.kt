/*
 * Callback that takes a Boolean event and discards it, returning Unit.
 */
package camera

object BooleanIgnoringCallback : (Boolean) -> Unit {

    override fun invoke(event: Boolean) = Unit
}
