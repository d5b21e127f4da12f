package com.jallenex.cxmobile.lrp.common

/**
 * State of one membership API call as a flow emits it: Loading (or Loading2) first, then one
 * Success with the response body, or one Failure with the error (an LrpError for the OTP calls).
 */
sealed class Result2<out T> {

    object Loading : Result2<Nothing>()

    object Loading2 : Result2<Nothing>()

    data class Success<out T>(val data: T) : Result2<T>()

    data class Failure<out E>(val errorData: E) : Result2<Nothing>()
}
