/*
 * Wraps an optional vibration and sound in an implementation object created with the application
 * context. The object is prepared as soon as the wrapper is built, and play, prepare and stop are
 * passed on to it. Equality depends only on the vibration and sound.
 */
package feedback

import bridge.AppContext
import com.belritra.datacapture.core.internal.sdk.feedback.c_2

class Feedback @JvmOverloads constructor(
    private val vibration: Vibration? = null,
    private val sound: Sound? = null
) {
    private val feedbackImpl = c_2.a().a(vibration, sound, AppContext.applicationContext)

    /**
     * This runs after the property initializer above, so feedbackImpl is already set when prepare
     * is called.
     */
    init {
        prepare()
    }

    fun play() {
        feedbackImpl.a()
    }

    fun prepare() {
        feedbackImpl.c()
    }

    fun stop() {
        feedbackImpl.b()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Feedback

        if (vibration != other.vibration) return false
        if (sound != other.sound) return false

        return true
    }

    override fun hashCode(): Int {
        var result = vibration?.hashCode() ?: 0
        result = 31 * result + (sound?.hashCode() ?: 0)
        return result
    }

    companion object
}
