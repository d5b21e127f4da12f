/*
 * Sealed result type, covariant in value V and error E.
 */
package com.jallenex.mobile.core.utils

sealed interface Result2<out V, out E>
