/*
 * A failed Result2 that carries its error value.
 */
package com.jallenex.cxmobile.lrp_profile_aos.utils

internal data class InvalidResult<E>(val error: E) : Result2<E>
