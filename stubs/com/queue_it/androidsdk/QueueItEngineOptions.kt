// Stand-in for Queue-it's engine options class QueueItEngineOptions (com.queue-it.androidsdk:library
// is not served by any registry): only the members this app calls. It keeps whether the waiting room
// swallows the Back button.
package com.queue_it.androidsdk

import java.io.Serializable

class QueueItEngineOptions : Serializable {
    private var backButtonDisabled = false

    /** Sets whether Back is disabled while the waiting room shows. */
    fun setBackButtonDisabledFromWR(disabled: Boolean) {
        backButtonDisabled = disabled
    }

    /** Whether Back is disabled while the waiting room shows. */
    fun isBackButtonDisabledFromWR(): Boolean = backButtonDisabled

    companion object {
        private const val serialVersionUID = 1L
    }
}
