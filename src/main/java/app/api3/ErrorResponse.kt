/*
 * Models a serializable error payload. It holds a nullable list of error items, each with a code,
 * title, message and optional popup, plus a handling type that defaults to the pop-up action.
 */
package app.api3

import java.io.Serializable

open class ErrorResponse : Serializable {
    var errors: List<ErrorItem>? = null

    var type: String = HANDLE_ACTION_POP_UP

    class ErrorPopup : Serializable {
        var title: String? = null
            private set
        var positiveTitle: String? = null
            private set
        var negativeTitle: String? = null
            private set
    }

    class ErrorItem : Serializable {
        var code: String? = null
        var title: String? = null
        var message: String? = null
        private var negativeTitle: String? = null
        var popup: ErrorPopup? = null
            private set
        var positiveTitle: String? = null
            private set
        var type: String? = null
            private set
    }

    /**
     * Returns true when the list is null, empty, or holds only null entries; for example, for
     * [null, null] any gives false, which is negated to true.
     */
    fun isErrorsEmpty() = errors?.any { it != null }?.not() ?: true

    companion object {
        // handle action types
        const val HANDLE_ACTION_POP_UP = "P"
        const val HANDLE_ACTION_INLINE_MESSAGE = "I"
        const val HANDLE_ACTION_FULL_SCREEN_ERROR_PAGE = "F"
        const val HANDLE_ACTION_BY_PASS = "B"

        private const val serialVersionUID = 3813681845132117526L
    }

}
