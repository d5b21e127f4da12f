package com.jallenex.cxmobile.lrp.common

/**
 * Failure outcome; errorMessages is empty unless the caller provides messages.
 */
data class ErrorResult<out E>(
    val error: E,
    val errorMessages: List<Any> = emptyList()
) :
    Outcome<Nothing, E>
