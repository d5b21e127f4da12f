/*
 * Single-method source of waiting-room settings, where null means no waiting room applies.
 */
package com.jallenex.mobile.module.home.caldatra

fun interface CaldaTraConfigProvider {
    fun get(): CaldaTraConfig?
}
