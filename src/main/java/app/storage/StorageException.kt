/*
 * Exception that carries an ErrorType category along with its message and optional cause, so
 * callers can branch on getErrorType instead of parsing the message text.
 */
package app.storage

class StorageException : Exception {
    enum class ErrorType {
        DATA_FAIL,
        STORAGE_FAIL,
        FILE_NOT_FOUND,
        CASTING_EXCEPTION,
        JSON_SYNTAX_EXCEPTION,
        UNKNOWN,
        UNSUPPORTED_OPERATION
    }

    private val type: ErrorType

    constructor(type: ErrorType, message: String) : super(message) {
        this.type = type
    }

    constructor(type: ErrorType, message: String, cause: Throwable) : super(message, cause) {
        this.type = type
    }

    fun getErrorType(): ErrorType = type

}
