package atd.error

/** Why an SDK operation failed. */
enum class ErrorCode {
    /** A cryptographic operation (key generation, key conversion, key agreement) failed. */
    CRYPTO_FAILURE;

    /** The unchecked exception that reports this failure. */
    fun toException(): RuntimeException = RuntimeException(name)
}
