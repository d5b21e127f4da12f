/*
 * Sealed base type of the sound kinds.
 */
package feedback

sealed class Sound {
    companion object
}
