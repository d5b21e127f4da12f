package com.belnevio.sse.datacollection.providers

import com.belnevio.InMobileException

/**
 * The outcome of collecting one datum: the value ([CollectionOk]) or the reason it is missing.
 */
sealed interface CollectionResult {
    companion object {
        fun ok(value: Any?): CollectionResult = CollectionOk(value)

        fun generalError(cause: Throwable): CollectionResult =
            if (cause is InMobileException) InMobileCollectionError(cause) else GeneralError(cause.toString(), cause)

        fun generalError(message: String): CollectionResult = GeneralError(message, null)
    }
}

/**
 * Collection failed with an error.
 */
class GeneralError(val message: String, val cause: Throwable?) : CollectionResult {
    override fun toString(): String = "Error: $message"
}

/**
 * Collection failed with an SDK error, which the caller rethrows.
 */
class InMobileCollectionError(val exception: InMobileException) : CollectionResult {
    override fun toString(): String = "Error: ${exception.message}"
}

/**
 * Attribute was not provided because the user did not grant the disclosure it needs.
 */
class LackingDisclosure(val disclosure: Any) : CollectionResult {
    override fun toString(): String = "Lacking disclosure: $disclosure"
}

/**
 * No registered provider supplies the attribute.
 */
object NoProvider : CollectionResult {
    override fun toString(): String = "No provider"
}

/**
 * Attribute does not apply to this device.
 */
object NotApplicable : CollectionResult {
    override fun toString(): String = "Not applicable"
}
