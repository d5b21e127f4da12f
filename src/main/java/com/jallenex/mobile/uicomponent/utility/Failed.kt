/*
 * The failure case of Loadable, carrying the error that caused it.
 */
package com.jallenex.mobile.uicomponent.utility

data class Failed<out E>(val error: E) : Loadable<Nothing, E>
