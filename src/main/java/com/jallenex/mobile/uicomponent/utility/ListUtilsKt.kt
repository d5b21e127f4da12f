/*
 * Writes at index and returns Unit, or returns null leaving the list untouched when index is out
 * of range.
 */
package com.jallenex.mobile.uicomponent.utility

fun <T> MutableList<T>.setOrNull(index: Int, element: T): Unit? =
    takeIf { index in indices }?.let {
        set(index, element)
        Unit
    }
