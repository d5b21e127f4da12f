/*
 * Linear search that returns the first matching element with its index, or index -1 with a null
 * element.
 */
package com.jallenex.cxmobile.lrp.utils.extension

fun <T> List<T>.findIndexed(predicate: (T) -> Boolean): FindIndexedResult<T?> {
    var index = 0
    for (value in this) {
        if (predicate(value)) {
            return FindIndexedResult(index, value)
        }
        index++
    }
    return FindIndexedResult(-1, null)
}
