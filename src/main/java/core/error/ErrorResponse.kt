/*
 * Serializable error payload that Gson fills from error bodies: a list of error items plus a
 * handling-type code, with optional popup button details on each item.
 */
package core.error

import java.io.Serializable

open class ErrorResponse : Serializable {
    var errors: List<ErrorItem>? = null
    private var type: String? = DEFAULT_TYPE

    /**
     * True when the list is null, empty or holds only null entries; for example, [null] counts as
     * having no errors.
     */
    fun hasNoErrors() = errors?.none { it != null } ?: true

    companion object {
        /**
         * Because the class has a no-arg constructor, Gson keeps this default when the JSON has no
         * type field, and it equals HANDLE_ACTION_POP_UP.
         */
        private const val DEFAULT_TYPE = "P"
        public const val HANDLE_ACTION_FULL_SCREEN_ERROR_PAGE = "F"
        public const val HANDLE_ACTION_POP_UP = DEFAULT_TYPE
        public const val HANDLE_ACTION_INLINE_MESSAGE = "I"
        public const val HANDLE_ACTION_BY_PASS = "B"
        private const val serialVersionUID: Long = 3813681845132117526
    }

    class ErrorItem : Serializable {
        var code: String? = null
        /**
         * A val with no setter, so only deserialization can give it a value.
         */
        val desc: String? = null
        var message: String? = null
        var title: String? = null
        private var type: String? = null

        private var positiveTitle: String? = null
        private var negativeTitle: String? = null
        private var popup: PopupInfo? = null
    }

    class PopupInfo : Serializable {
        private var title: String? = null

        private var positiveTitle: String? = null
        private var negativeTitle: String? = null
    }
}
