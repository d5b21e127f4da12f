package com.microblink.blinkid.core.session

/**
 * Thrown when the result has already been retrieved.
 */
class ResultAlreadyRetrievedException : RuntimeException("Result has already been retrieved!")
