package com.jallenex.mobile.uicomponent.utility

/**
 * Loadable state carrying the error value of a failed load.
 */
data class Failed<E>(val error: E) : Loadable
