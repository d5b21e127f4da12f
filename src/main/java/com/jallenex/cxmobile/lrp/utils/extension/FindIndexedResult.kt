/*
 * Holds an index together with an element that may be null.
 */
package com.jallenex.cxmobile.lrp.utils.extension

data class FindIndexedResult<T>(val index: Int, val element: T?)
