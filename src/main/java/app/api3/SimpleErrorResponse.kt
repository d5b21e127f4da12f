/*
 * Holds a serializable list of error details and exposes checks and accessors for the first
 * entry's code and message map.
 */
package app.api3

import java.io.Serializable

open class SimpleErrorResponse : Serializable {
    var errors: List<ErrorDetail>? = null

    fun isErrorsEmpty() = errors?.any { it != null }?.not() ?: true

    fun isFirstErrorEmpty(): Boolean {
        // True when the list is null, empty, or its first entry is null, even if later entries are
        // not.
        return errors?.getOrNull(0) == null
    }

    val firstErrorCode: String
        get() = errors?.getOrNull(0)?.code?:""

    val firstErrorMessage: Map<String, String>?
        get() = errors?.getOrNull(0)?.message

    class ErrorDetail : Serializable{
        private var type: String? = null
        var code: String? = null
            private set
        private var parameters: List<String>? = null
        var message: Map<String, String>? = null
            private set

        companion object {
            private const val serialVersionUID = 7265866643791090504L
        }

    }

    companion object {
        private const val serialVersionUID = -1680563311833959497L
    }
}
