package com.jallenex.cxmobile.lrp_profile_aos.utils.wrapper

/**
 * Wrapper for data that represents an event.
 */
open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    /**
     * Returns the wrapped content.
     */
    fun getContent(): T {
        // Returns the same content on every call; the handled flag is neither read nor set here.
        return content
    }
}
