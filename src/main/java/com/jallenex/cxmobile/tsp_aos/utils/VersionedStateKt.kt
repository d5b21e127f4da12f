/*
 * Shorthand for the VersionedState constructor; the version starts at zero.
 */
package com.jallenex.cxmobile.tsp_aos.utils

internal fun <T> versionedStateOf(value: T) = VersionedState(value)
