/*
 * Passes the receiving exception to Bio.e and returns that call's result.
 */
package com.belnevio.sse.ext

import com.belnevio.sse.logging.Bio

internal fun Exception.bio() = Bio.e(this)
