/*
 * Extensions that wrap any receiver, including null, as Ok or ErrResult.
 */
package com.jallenex.mobile.core.utils

fun <V> V.toOk(): Ok<V> {
    return Ok(this)
}

fun <E> E.toErr(): ErrResult<E> {
    return ErrResult(this)
}
