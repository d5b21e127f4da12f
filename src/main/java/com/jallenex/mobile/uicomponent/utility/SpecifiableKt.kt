/*
 * getOr unwraps a Specified value or lazily computes a fallback, which may be a supertype.
 */
package com.jallenex.mobile.uicomponent.utility

inline fun <T : TT, TT> Specifiable<T>.getOr(elseBlock: () -> TT): TT =
    when (this) {
        is Specified -> value
        is Unspecified -> elseBlock()
    }

inline fun <T> T.asSpecified() = Specified(this)
