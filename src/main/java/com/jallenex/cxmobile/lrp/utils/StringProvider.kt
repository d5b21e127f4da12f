/*
 * Supplies one text value on demand through getText.
 */
package com.jallenex.cxmobile.lrp.utils

interface StringProvider {
    fun getText(): String
}
