/*
 * Holds an explicitly given value; asSpecified builds one from any value.
 */
package com.jallenex.mobile.uicomponent.utility

data class Specified<out T>(
    val value: T
) : Specifiable<T>
