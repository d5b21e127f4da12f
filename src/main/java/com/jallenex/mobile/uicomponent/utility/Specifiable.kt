/*
 * Sealed wrapper telling an explicitly given value from an unspecified one.
 */
package com.jallenex.mobile.uicomponent.utility

sealed interface Specifiable<out T>
