/*
 * Sealed state for a value that is loading, ready or failed.
 */
package com.jallenex.mobile.uicomponent.utility

sealed interface Loadable <out V, out E>
