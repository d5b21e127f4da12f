/*
 * Loaded state carrying the value; its error type is Nothing.
 */
package com.jallenex.mobile.uicomponent.utility

data class Ready<out V>(
    val value: V
) : Loadable<V, Nothing>
