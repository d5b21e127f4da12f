package com.jallenex.mobile.core.utils

/*
 * Other names under which callers use the Result2 family: a result is Ok or Err.
 */

typealias Result<V, E> = Result2<V, E>

typealias Outcome<V, E> = Result2<V, E>

typealias Err<E> = ErrResult<E>
