/*
 * Declares a sealed result type, covariant in both value and error types.
 */
package com.jallenex.cxmobile.lrp.common

sealed interface Outcome<out V, out E>
